/*
 * Carries a list of AdItem entries; parseNetworkResponse turns raw JSON into ResultData<AdsData>
 * through ApiClient, and returns null after printing the stack trace if parsing throws.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AdsData implements IApiNetMode<AdsData>{
    /**
     * Null until set or filled by parsing; getAds hands back this same list, not a copy.
     */
    private ArrayList<AdItem> ads;

    @Override
    public ResultData<AdsData> parseNetworkResponse(String json, int id) {
        ResultData<AdsData> res = null;
        try {
            Type resType = new TypeToken<ResultData<AdsData>>() {
            }.getType();

            res = ApiClient.parseFromJson(json, resType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public ArrayList<AdItem> getAds() {
        return ads;
    }

    public void setAds(ArrayList<AdItem> ads) {
        this.ads = ads;
    }
}
