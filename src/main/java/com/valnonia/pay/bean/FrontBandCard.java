/*
 * Carries a bound-card id and a unique code returned by the server, parsed from JSON into a
 * ResultData of this type. A failed parse yields null rather than an exception.
 */
package com.valnonia.pay.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class FrontBandCard implements IApiNetMode<FrontBandCard> {
    private long bindCardId;
    private String uniqueCode;

    /**
     * Uses a TypeToken to keep the generic ResultData<FrontBandCard> type at runtime.
     */
    @Override
    public ResultData<FrontBandCard> parseNetworkResponse(String response, int id) {
        ResultData<FrontBandCard> ret;
        try {
            ret = ApiClient.parseFromJson(response, new TypeToken<ResultData<FrontBandCard>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    public long getBindCardId() {
        return bindCardId;
    }

    public void setBindCardId(long bindCardId) {
        this.bindCardId = bindCardId;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
