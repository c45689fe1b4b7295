/*
 * Groups two AdGuideItem lists, a start list and a guide list, with a VersionItem from a single
 * response. parseNetworkResponse builds ResultData<AdsGuideData> from JSON through ApiClient,
 * using a TypeToken to keep the generic type, and returns null after printing the stack trace if
 * parsing throws. toString joins all three fields and prints "null" for any that is unset.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AdsGuideData implements IApiNetMode<AdsGuideData>{

    private ArrayList<AdGuideItem> startAdvList;
    private ArrayList<AdGuideItem> guideAdvList;
    private VersionItem version;

    @Override
    public ResultData<AdsGuideData> parseNetworkResponse(String json, int id) {
        ResultData<AdsGuideData> res = null;
        try {
            Type resType = new TypeToken<ResultData<AdsGuideData>>() {
            }.getType();

            res = ApiClient.parseFromJson(json, resType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public String toString() {
        // Concatenation calls each list's toString, so the output grows with the number of items
        // and embeds each AdGuideItem's and the VersionItem's own toString.
        return "AdsGuideData [startAdvList=" + startAdvList + ", guideAdvList=" + guideAdvList + ", version=" + version + "]";
    }

    public ArrayList<AdGuideItem> getStartAdvList() {
        return startAdvList;
    }

    public void setStartAdvList(ArrayList<AdGuideItem> startAdvList) {
        this.startAdvList = startAdvList;
    }

    public ArrayList<AdGuideItem> getGuideAdvList() {
        return guideAdvList;
    }

    public void setGuideAdvList(ArrayList<AdGuideItem> guideAdvList) {
        this.guideAdvList = guideAdvList;
    }

    public VersionItem getVersion() {
        return version;
    }

    public void setVersion(VersionItem version) {
        this.version = version;
    }
}
