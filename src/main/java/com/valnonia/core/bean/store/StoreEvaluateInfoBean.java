/*
 * Holds three int review figures (applauseRate, reviewBuyers and theLastThirtyDays) read from a
 * ResultData-wrapped JSON reply. Parsing passes a Gson TypeToken type and the response text to
 * ApiClient.parseFromJson.
 */
package com.valnonia.core.bean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class StoreEvaluateInfoBean implements IApiNetMode<StoreEvaluateInfoBean> {
    private int applauseRate;
    private int reviewBuyers;
    private int theLastThirtyDays;

    public int getApplauseRate() {
        return applauseRate;
    }

    public void setApplauseRate(int applauseRate) {
        this.applauseRate = applauseRate;
    }

    public int getReviewBuyers() {
        return reviewBuyers;
    }

    public void setReviewBuyers(int reviewBuyers) {
        this.reviewBuyers = reviewBuyers;
    }

    public int getTheLastThirtyDays() {
        return theLastThirtyDays;
    }

    public void setTheLastThirtyDays(int theLastThirtyDays) {
        this.theLastThirtyDays = theLastThirtyDays;
    }

    @Override
    public ResultData<StoreEvaluateInfoBean> parseNetworkResponse(String response, int id) {
        ResultData<StoreEvaluateInfoBean> data = null;
        try {
            // The TypeToken carries the full nested generic type, which a plain class literal
            // would erase.
            Type dataType = new TypeToken<ResultData<StoreEvaluateInfoBean>>() {}.getType();
            data = ApiClient.parseFromJson(response, dataType);
        } catch (Exception e) { e.printStackTrace();}
        return data;
    }
}
