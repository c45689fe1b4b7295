/*
 * Holds a current level number, a list of RankingExplainIcon entries and a detail string, all read
 * from a network response. parseNetworkResponse deserializes the JSON text into
 * ResultData<RankingExplain> through ApiClient.parseFromJson. Everything else is plain getters and
 * setters.
 */
package com.valnonia.core.bean.accountbean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RankingExplain implements IApiNetMode<RankingExplain> {
    /**
     * An int that defaults to 0. Nothing here checks that it matches any levelCode in
     * levelMsgList.
     */
    private int currentLevel;
    /**
     * Stays null until set, so callers iterating it should check for null first.
     */
    private ArrayList<RankingExplainIcon> levelMsgList;
    private String vipLevelUpDetail;

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public ArrayList<RankingExplainIcon> getLevelMsgList() {
        return levelMsgList;
    }

    public void setLevelMsgList(ArrayList<RankingExplainIcon> levelMsgList) {
        this.levelMsgList = levelMsgList;
    }

    public String getVipLevelUpDetail() {
        return vipLevelUpDetail;
    }

    public void setVipLevelUpDetail(String vipLevelUpDetail) {
        this.vipLevelUpDetail = vipLevelUpDetail;
    }

    @Override
    public ResultData<RankingExplain> parseNetworkResponse(String response, int id){
        ResultData<RankingExplain> resultData = null;
        // Any exception while parsing is printed and results in a null return instead of being
        // rethrown.
        try {
            Type type = new TypeToken<ResultData<RankingExplain>>() {}.getType();
            resultData = (ResultData<RankingExplain>) ApiClient.parseFromJson(response, type);
        }catch (Exception e){
            resultData = null;
            e.printStackTrace();
        }

        return resultData;
    }
}
