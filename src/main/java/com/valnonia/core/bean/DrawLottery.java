/*
 * Holds the outcome of a draw: an award flag, a title and the list of DirectReward entries.
 * parseNetworkResponse fills it from a ResultData-wrapped JSON reply.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class DrawLottery implements IApiNetMode<DrawLottery> {
    private int hasAward;
    private String resultTitle;
    /**
     * Stays null when the reply has no such key, so callers check it before iterating.
     */
    private ArrayList<DirectReward> awardList;

    /**
     * An anonymous TypeToken captures ResultData<DrawLottery> so the generic type survives
     * erasure. Any failure is printed and null is returned, which callers must handle.
     */
    @Override
    public ResultData<DrawLottery> parseNetworkResponse(String response, int errorCode) {
        ResultData<DrawLottery> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<DrawLottery>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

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

    public ArrayList<DirectReward> getAwardList() {
        return awardList;
    }

    public void setAwardList(ArrayList<DirectReward> awardList) {
        this.awardList = awardList;
    }
}
