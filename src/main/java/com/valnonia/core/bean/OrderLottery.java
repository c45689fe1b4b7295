/*
 * Describes a draw tied to an order: ids for the prize and the activity, an activity link and
 * icon, an award flag, a strategy code, display text and the DirectReward entries won.
 * parseNetworkResponse fills it from a ResultData-wrapped JSON reply, and the rest of the class is
 * plain accessors.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class OrderLottery implements IApiNetMode<OrderLottery> {
    /**
     * Both ids are long, so large server ids fit, and a missing key leaves an id at 0.
     */
    private long prizeId;
    private String activityCmsUrl;
    private String activityIcon;
    /**
     * hasAward is an int code, not a boolean, and this class gives its values no meaning.
     */
    private int hasAward;
    private int strategyType;
    private String text;
    private ArrayList<DirectReward> awardList;
    private long activityId;

    /**
     * When parsing throws, the stack trace is printed and null is returned.
     */
    @Override
    public ResultData<OrderLottery> parseNetworkResponse(String response, int errorCode) {
        ResultData<OrderLottery> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<OrderLottery>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public long getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(long prizeId) {
        this.prizeId = prizeId;
    }


    public String getActivityCmsUrl() {
        return activityCmsUrl;
    }

    public void setActivityCmsUrl(String activityCmsUrl) {
        this.activityCmsUrl = activityCmsUrl;
    }

    public String getActivityIcon() {
        return activityIcon;
    }

    public void setActivityIcon(String activityIcon) {
        this.activityIcon = activityIcon;
    }

    public int getHasAward() {
        return hasAward;
    }

    public void setHasAward(int hasAward) {
        this.hasAward = hasAward;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArrayList<DirectReward> getAwardList() {
        return awardList;
    }

    public void setAwardList(ArrayList<DirectReward> awardList) {
        this.awardList = awardList;
    }


    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }


}
