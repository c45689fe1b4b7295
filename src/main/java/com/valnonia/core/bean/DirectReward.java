/*
 * Carries one reward entry and has no logic of its own: each field has a plain getter and setter.
 * DrawLottery and OrderLottery hold lists of it, so it is filled as a nested element when those
 * replies are parsed from JSON. Gson matches JSON keys to field names by reflection, so renaming a
 * field leaves that value at its default of 0 or null without any error.
 */
package com.valnonia.core.bean;

public class DirectReward {
    /**
     * The three int type codes are stored as they arrive, and nothing here checks their range or
     * meaning.
     */
    private int showType;
    private int couponType;
    private int awardType;
    private double balance;
    private String cdkCode;
    private String cdkIcon;
    private String cdkInstrucUrl;
    private int discount;
    private double discountMaxPrice;
    private double meetValue;
    private double parValue;
    /**
     * Both times are raw long values taken straight from the reply. This class does not convert
     * their units or check that the end time comes after the start time.
     */
    private long useCreateTime;
    private long useEndTime;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getAwardType() {
        return awardType;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCdkCode() {
        return cdkCode;
    }

    public void setCdkCode(String cdkCode) {
        this.cdkCode = cdkCode;
    }

    public String getCdkIcon() {
        return cdkIcon;
    }

    public void setCdkIcon(String cdkIcon) {
        this.cdkIcon = cdkIcon;
    }

    public String getCdkInstrucUrl() {
        return cdkInstrucUrl;
    }

    public void setCdkInstrucUrl(String cdkInstrucUrl) {
        this.cdkInstrucUrl = cdkInstrucUrl;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public double getDiscountMaxPrice() {
        return discountMaxPrice;
    }

    public void setDiscountMaxPrice(double discountMaxPrice) {
        this.discountMaxPrice = discountMaxPrice;
    }

    public double getMeetValue() {
        return meetValue;
    }

    public void setMeetValue(double meetValue) {
        this.meetValue = meetValue;
    }

    public double getParValue() {
        return parValue;
    }

    public void setParValue(double parValue) {
        this.parValue = parValue;
    }

    public long getUseCreateTime() {
        return useCreateTime;
    }

    public void setUseCreateTime(long useCreateTime) {
        this.useCreateTime = useCreateTime;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(long useEndTime) {
        this.useEndTime = useEndTime;
    }
}
