/*
 * Wraps a list of BoxZxGoodInfo entries under details and parses a response into
 * ResultData<BoxZxGoodResp>. The parse step returns null if an exception is thrown.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.List;

public class BoxZxGoodResp implements IApiNetMode<BoxZxGoodResp>{

    private List<BoxZxGoodInfo> details;

    @Override
    public ResultData<BoxZxGoodResp> parseNetworkResponse(String response, int requestId) {
        ResultData<BoxZxGoodResp> resultData = null;
        try {
            Type type = new TypeToken<ResultData<BoxZxGoodResp>>() {
            }.getType();
            resultData = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultData;
    }

    /**
     * Hands out the stored list reference directly, and it is null until set.
     */
    public List<BoxZxGoodInfo> getDetails() {
        return details;
    }

    public void setDetails(List<BoxZxGoodInfo> details) {
        this.details = details;
    }
}
