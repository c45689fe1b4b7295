/*
 * Holds a list of MsgCenterMsgBean entries under data and parses a raw response string into a
 * ResultData that wraps this type; the list has no setter, so only parsing fills it.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class MsgCenterDetailResp implements IApiNetMode<MsgCenterDetailResp> {
    private ArrayList<MsgCenterMsgBean> data;

    public ArrayList<MsgCenterMsgBean> getData() {
        return data;
    }

    @Override
    public ResultData<MsgCenterDetailResp> parseNetworkResponse(String response, int id) {
        // Any exception during parsing is printed and swallowed, and this null is then returned.
        ResultData<MsgCenterDetailResp> result = null;
        try {
            // The anonymous TypeToken subclass keeps the full type
            // ResultData<MsgCenterDetailResp>, nested list included, which a plain class literal
            // would lose to erasure.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<MsgCenterDetailResp>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
