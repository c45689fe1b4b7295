/*
 * Plain holder for two pairs of trading figures, a money amount and a count, one pair under the
 * heap prefix and one under the yesterday prefix, with each unit kept as a separate string.
 */
package com.valnonia.core.moduleBean.cms.zjw;

public class TradeDate {
    /**
     * Unit label that goes with the two money fields; the amounts themselves are stored as bare
     * doubles.
     */
    private String moneyUnit;
    /**
     * Unit label that goes with the two count fields, which are stored as whole-number longs.
     */
    private String totalUnit;
    private double heapTradingMoney;
    private long heapTradingTotal;
    private double yesterdayTradingMoney;
    private long yesterdayTradingTotal;

    public String getMoneyUnit() {
        return moneyUnit;
    }

    public void setMoneyUnit(String moneyUnit) {
        this.moneyUnit = moneyUnit;
    }

    public String getTotalUnit() {
        return totalUnit;
    }

    public void setTotalUnit(String totalUnit) {
        this.totalUnit = totalUnit;
    }


    public double getHeapTradingMoney() {
        return heapTradingMoney;
    }

    public void setHeapTradingMoney(double heapTradingMoney) {
        this.heapTradingMoney = heapTradingMoney;
    }

    public long getHeapTradingTotal() {
        return heapTradingTotal;
    }

    public void setHeapTradingTotal(long heapTradingTotal) {
        this.heapTradingTotal = heapTradingTotal;
    }

    public double getYesterdayTradingMoney() {
        return yesterdayTradingMoney;
    }

    public void setYesterdayTradingMoney(double yesterdayTradingMoney) {
        this.yesterdayTradingMoney = yesterdayTradingMoney;
    }

    public long getYesterdayTradingTotal() {
        return yesterdayTradingTotal;
    }

    public void setYesterdayTradingTotal(long yesterdayTradingTotal) {
        this.yesterdayTradingTotal = yesterdayTradingTotal;
    }
}
