/*
 * Model for one platform's detail reply: counts and amounts as strings, several string lists, a
 * description, a link and a display flag, plus two client-side fields. As an IApiNetMode it parses
 * its own ResultData envelope, so a DataCallback can use an instance as the parser for the
 * request.
 */
package com.valnonia.core.bean.zallecosphere;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.util.List;

public class PlatformDetailResp implements IApiNetMode<PlatformDetailResp> {

    private String linkUrl;
    /**
     * Named values for dataIsShow, matching the 0 and 1 described on that field.
     */
    public static final int NO = 0;
    public static final int YES = 1;
    /**
     * 判断是否有数据显示
     * 0 无
     * 1 有
     */
    private int dataIsShow;

    /*数字变化是否需要动画*/
    private boolean animation=true;

    /**
     * animation starts as true and unit as an empty string. Gson builds objects through the
     * implicit no-arg constructor, so these defaults hold unless the JSON sets the fields.
     */
    public boolean isAnimation() {
        return animation;
    }

    public void setAnimation(boolean animation) {
        this.animation = animation;
    }

    /**
     * Returns the parsed envelope, or null after printing the error when the JSON doesn't match.
     */
    @Override
    public ResultData<PlatformDetailResp> parseNetworkResponse(String response, int id) {
        ResultData<PlatformDetailResp> pr = null;
        try {
            pr = ApiClient.parseFromJson(response, new TypeToken<ResultData<PlatformDetailResp>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pr;
    }

    /**
     * Starts as an empty string, so it reads as empty rather than null when the JSON omits it.
     */
    private String unit="";

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getDataIsShow() {
        return dataIsShow;
    }

    public void setDataIsShow(int dataIsShow) {
        this.dataIsShow = dataIsShow;
    }

    public String getPlatformDesc() {
        return platformDesc;
    }

    public void setPlatformDesc(String platformDesc) {
        this.platformDesc = platformDesc;
    }

    public List<String> getSevenMoneyData() {
        return sevenMoneyData;
    }

    public void setSevenMoneyData(List<String> sevenMoneyData) {
        this.sevenMoneyData = sevenMoneyData;
    }

    public List<String> getSevenTimeData() {
        return sevenTimeData;
    }

    public void setSevenTimeData(List<String> sevenTimeData) {
        this.sevenTimeData = sevenTimeData;
    }

    public List<String> getTransactionDymic() {
        return transactionDymic;
    }

    public void setTransactionDymic(List<String> transactionDymic) {
        this.transactionDymic = transactionDymic;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getYesterdayCount() {
        return yesterdayCount;
    }

    public void setYesterdayCount(String yesterdayCount) {
        this.yesterdayCount = yesterdayCount;
    }

    /**
     * These fields sit after the methods but are matched by name like the rest, so their position
     * has no effect on parsing.
     */
    private String platformDesc;
    private List<String> sevenMoneyData;
    private List<String> sevenTimeData;
    private List<String> transactionDymic;
    private String yesterdayCount;
    private String totalCount;
    private List<String> sevenPointData;
    private String totalMoney;
    private String yesterdayMoney;

    public List<String> getSevenPointData() {
        return sevenPointData;
    }

    public void setSevenPointData(List<String> sevenPointData) {
        this.sevenPointData = sevenPointData;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getYesterdayMoney() {
        return yesterdayMoney;
    }

    public void setYesterdayMoney(String yesterdayMoney) {
        this.yesterdayMoney = yesterdayMoney;
    }
}
