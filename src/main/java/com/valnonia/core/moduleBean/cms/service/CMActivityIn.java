/*
 * Holds an activity result: an int award flag, a result title, a list of DirectReward items and a
 * CMS URL. parseNetworkResponse parses a JSON response into a ResultData envelope around this
 * class. It builds a TypeToken so the generic type survives erasure, passes it to
 * ApiClient.parseFromJson, and returns null if that call throws.
 */
package com.valnonia.core.moduleBean.cms.service;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.DirectReward;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class CMActivityIn implements IApiNetMode<CMActivityIn> {

    /**
     * An int flag that stays 0 when never set. The class gives no particular value a meaning.
     */
    private int hasAward;

    public int getHasAward() {
        return hasAward;
    }

    public void setHasAward(int hasAward) {
        this.hasAward = hasAward;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    public void setResultTitle(String resultTitle) {
        this.resultTitle = resultTitle;
    }

    private String resultTitle;
    private ArrayList<DirectReward> awardList;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or assign it
     * directly without the getter.
     */
    String activityCmsUrl;

    public String getActivityCmsUrl() {
        return activityCmsUrl;
    }

    public void setActivityCmsUrl(String activityCmsUrl) {
        this.activityCmsUrl = activityCmsUrl;
    }

    public ArrayList<DirectReward> getAwardList() {
        return awardList;
    }

    public void setAwardList(ArrayList<DirectReward> awardList) {
        this.awardList = awardList;
    }

    @Override
    public ResultData<CMActivityIn> parseNetworkResponse(String message, int id) {
        ResultData<CMActivityIn> result = null;
        try{
            result = (ResultData<CMActivityIn>) ApiClient.parseFromJson(message,new TypeToken<ResultData<CMActivityIn>>() {}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
