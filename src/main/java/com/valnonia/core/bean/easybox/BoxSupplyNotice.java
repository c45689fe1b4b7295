/*
 * Wraps a single notice string returned by a request; parseNetworkResponse turns the response text
 * into a ResultData holding one instance.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class BoxSupplyNotice implements IApiNetMode<BoxSupplyNotice>{

    private String rechargedNotice;

    public String getRechargedNotice() {
        return rechargedNotice;
    }

    public void setRechargedNotice(String rechargedNotice) {
        this.rechargedNotice = rechargedNotice;
    }

    @Override
    public ResultData<BoxSupplyNotice> parseNetworkResponse(String response, int id) {
        // Declared raw so the unchecked parse result fits the ResultData<BoxSupplyNotice> return
        // type; it is still null if parseFromJson throws.
        ResultData obj = null;
        try {
            obj = ApiClient.parseFromJson(response, new TypeToken<ResultData<BoxSupplyNotice>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
