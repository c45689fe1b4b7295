/*
 * Holds the user's credit overview: status and refusal reason, credit limit and remaining amount,
 * monthly, recent and total bill amounts, the current time and month, and the approval time. It is
 * filled from a response through parseNetworkResponse into a ResultData. It is Serializable rather
 * than Parcelable, so it can travel in an Intent or Bundle through default Java serialization of
 * its fields. The getters and setters only store and return values; no amount here is derived from
 * another.
 */
package com.valnonia.core.bean.credit;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * Default serialization works here because every field is a primitive or a String.
 */
public class CreditMainInfo implements IApiNetMode<CreditMainInfo>, Serializable{


    /**
     * Int code whose values are not defined here; it is separate from status.
     */
    private int ruleStatus;

    /**当前时间*/
    private long currentTime;

    /**当前账单月份*/
    private String currentMouth;

    /**当月账单额*/
    private double monthBillsMoney;

    /**近期账单额*/
    private double recentBillsMoney;

    /**审核不通过原因*/
    private String refuseReason;

    /**用户状态*/
    private int status;

    /**累计账单额*/
    private double sumBillsMoney;

    /**最大信用额*/
    private double sumMoney;

    /**剩余金额*/
    private double surplusMoney;

    /**授信审核通过时间*/
    private long validTime;

    public int getRuleStatus() {
        return ruleStatus;
    }

    public void setRuleStatus(int ruleStatus) {
        this.ruleStatus = ruleStatus;
    }

    /**
     * Holds the time as received, not read from the device clock.
     */
    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * A plain String, so no date parsing or validation happens here.
     */
    public String getCurrentMouth() {
        return currentMouth;
    }

    public void setCurrentMouth(String currentMouth) {
        this.currentMouth = currentMouth;
    }

    public double getMonthBillsMoney() {
        return monthBillsMoney;
    }

    public void setMonthBillsMoney(double monthBillsMoney) {
        this.monthBillsMoney = monthBillsMoney;
    }

    public double getRecentBillsMoney() {
        return recentBillsMoney;
    }

    public void setRecentBillsMoney(double recentBillsMoney) {
        this.recentBillsMoney = recentBillsMoney;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getSumBillsMoney() {
        return sumBillsMoney;
    }

    public void setSumBillsMoney(double sumBillsMoney) {
        this.sumBillsMoney = sumBillsMoney;
    }

    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public double getSurplusMoney() {
        return surplusMoney;
    }

    public void setSurplusMoney(double surplusMoney) {
        this.surplusMoney = surplusMoney;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    @Override
    public ResultData<CreditMainInfo> parseNetworkResponse(String response, int id) {
        ResultData<CreditMainInfo> result = null;
        try {
            // The anonymous TypeToken subclass keeps ResultData<CreditMainInfo> as a full generic
            // type at runtime.
            Type type = new TypeToken<ResultData<CreditMainInfo>>() {
            }.getType();
            result = (ResultData<CreditMainInfo>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            // Failures are printed and swallowed, so a null return means the parse failed.
            e.printStackTrace();
        }
        return result;
    }


}
