/*
 * Parses the gift card list from a JSON response wrapped in ResultData into a list of
 * GiftcardCenterEntity rows.
 */
package com.valnonia.core.bean.giftcard;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class GiftcardCenterGlobalData implements IApiNetMode<GiftcardCenterGlobalData> {
    private ArrayList<GiftcardCenterEntity> rows;

    public ArrayList<GiftcardCenterEntity> getRows() {
        return rows;
    }

    /**
     * The anonymous TypeToken keeps the generic type for ApiClient.parseFromJson. On failure the
     * trace is printed and null comes back; id is not used.
     */
    @Override
    public ResultData<GiftcardCenterGlobalData> parseNetworkResponse(String response, int id) {
        ResultData<GiftcardCenterGlobalData> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<GiftcardCenterGlobalData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
