/*
 * Holds a sign-in response: String text and icon fields, the int fields signPattern, signToday,
 * strategyType, continueCount and hasAward, a CMS URL and a list of DirectReward items.
 * parseNetworkResponse turns the raw JSON string into ResultData<CMSSignIn> through
 * ApiClient.parseFromJson with a TypeToken. It prints the stack trace and returns null if parsing
 * throws.
 */
package com.valnonia.core.moduleBean.cms.service;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.DirectReward;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class CMSSignIn implements IApiNetMode<CMSSignIn> {

    /**
     * The String fields are independent of each other. None is built from another or checked for
     * null here.
     */
    private String signAwardDesc;
    private String signAwardIcon;
    private String signContent;
    private String signDesc;
    private String signIcon;
    /**
     * Every int field defaults to 0 when never set, and the class gives no value a meaning. A
     * stored 0 therefore looks the same as a value that was never supplied.
     */
    private int signPattern;
    private int signToday;
    private int strategyType;
    private int continueCount;
    private int hasAward;
    private String activityCmsUrl;
    /**
     * Stored and returned as the same reference, so changes made through getAwardList show up in
     * this object.
     */
    private ArrayList<DirectReward> awardList;

    @Override
    public ResultData<CMSSignIn> parseNetworkResponse(String message, int id) {
        ResultData<CMSSignIn> result = null;
        try{
            result = (ResultData<CMSSignIn>) ApiClient.parseFromJson(message,new TypeToken<ResultData<CMSSignIn>>() {}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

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

    public int getContinueCount() {
        return continueCount;
    }

    public void setContinueCount(int continueCount) {
        this.continueCount = continueCount;
    }

    public int getHasAward() {
        return hasAward;
    }

    public void setHasAward(int hasAward) {
        this.hasAward = hasAward;
    }

    public String getSignAwardDesc() {
        return signAwardDesc;
    }

    public void setSignAwardDesc(String signAwardDesc) {
        this.signAwardDesc = signAwardDesc;
    }

    public String getSignAwardIcon() {
        return signAwardIcon;
    }

    public void setSignAwardIcon(String signAwardIcon) {
        this.signAwardIcon = signAwardIcon;
    }

    public String getSignContent() {
        return signContent;
    }

    public void setSignContent(String signContent) {
        this.signContent = signContent;
    }

    public String getSignDesc() {
        return signDesc;
    }

    public void setSignDesc(String signDesc) {
        this.signDesc = signDesc;
    }

    public String getSignIcon() {
        return signIcon;
    }

    public void setSignIcon(String signIcon) {
        this.signIcon = signIcon;
    }

    public int getSignPattern() {
        return signPattern;
    }

    public void setSignPattern(int signPattern) {
        this.signPattern = signPattern;
    }

    public int getSignToday() {
        return signToday;
    }

    public void setSignToday(int signToday) {
        this.signToday = signToday;
    }

    public int getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }
}
