/*
 * Holds one lottery-event record as plain fields, each with a getter and setter. Values are stored
 * exactly as given, null strings included, and lotteryId is 0 until set.
 */
package com.valnonia.core.bean;

/**
 * 活动抽奖的记载的信息
 */
public class ActivityInfo {
    /** 抽奖的id */
    private int lotteryId;
    /** 抽奖名称 */
    private String lotteryName;
    /** 抽奖的时间 */
    private String lotteryTime;
    /**
     * lotteryMonth and lotteryDay are kept apart from lotteryTime, and nothing here fills them in
     * from lotteryTime. Whoever sets the time must also set these two if the three are to agree.
     */
    private String lotteryMonth;
    private String lotteryDay;
    /** 抽奖的详情信息 */
    private String lotteryDetail;

    public int getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(String lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public String getLotteryMonth() {
        return lotteryMonth;
    }

    public void setLotteryMonth(String lotteryMonth) {
        this.lotteryMonth = lotteryMonth;
    }

    public String getLotteryDay() {
        return lotteryDay;
    }

    public void setLotteryDay(String lotteryDay) {
        this.lotteryDay = lotteryDay;
    }

    public String getLotteryDetail() {
        return lotteryDetail;
    }

    public void setLotteryDetail(String lotteryDetail) {
        this.lotteryDetail = lotteryDetail;
    }
}
