/*
 * Display figures for trade totals and yesterday's numbers. Every value is kept as a String, so an
 * empty total such as the sample's totalCount needs no numeric parsing. TradeDisplayMapData nests
 * it under tradeDisplayMap.
 */
package com.valnonia.core.bean.ecosphere;

public class TradeDisplayMap {

    /**
     * totalCount :
     * totalMoney : 5566
     * yesterdayCount : 22
     */
    //昨日数据字段
    private String yesterdayAmount;
    /**
     * Both unit fields start as an empty string rather than null, so joining a value with its unit
     * adds nothing when no unit is given. A setter call with null still stores null.
     */
    private String yesterdayUnit = "";

    private String totalCount;
    private String totalMoney;
    private String yesterdayCount;
    private String unit = "";

    public String getYesterdayAmount() {
        return yesterdayAmount;
    }

    public void setYesterdayAmount(String yesterdayAmount) {
        this.yesterdayAmount = yesterdayAmount;
    }

    public String getYesterdayUnit() {
        return yesterdayUnit;
    }

    public void setYesterdayUnit(String yesterdayUnit) {
        this.yesterdayUnit = yesterdayUnit;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getYesterdayCount() {
        return yesterdayCount;
    }

    public void setYesterdayCount(String yesterdayCount) {
        this.yesterdayCount = yesterdayCount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
