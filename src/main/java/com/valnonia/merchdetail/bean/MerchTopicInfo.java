/*
 * Describes a product's promotion: pricing, stock and sales counters, purchase limits, start and
 * end times, and display text. isStart judges whether the promotion has begun against the server's
 * currentTime. With startTime 1000 and currentTime 1500 it is true; with startTime 0, endTime 2000
 * and currentTime 1500 it is also true; with both times 0 it is false. isUserCanBuy combines
 * limitUser, isNewUser and stock into a purchase-eligibility check.
 */
package com.valnonia.merchdetail.bean;

import java.util.List;

/**
 * 促销活动详情
 */

public class MerchTopicInfo {

    private String topicStartDesc;
    private double price;
    private int topicId;
    private String description;
    private String topicName;
    /**
     * isStart treats 0 as unset and hands the decision to endTime.
     */
    private long startTime;
    private int minBuy;
    /**
     * Consulted only when limitUser is 1.
     */
    private boolean isNewUser;
    private long endTime;
    private long stock;
    private int saleLimit;
    /**
     * Read by isUserCanBuy: 0 lets any user buy and 1 lets new users buy; any other value passes
     * only when stock is at or below 0.
     */
    private int limitUser;
    private double marketPrice;
    private int topicType;
    private int saleNum;
    private String keyWords;
    private long initStock;

    private long currentTime;//服务器当前时间
    /**
     * 这是是展示的促销专用的说明
     */
    private List<String> topicTips;

    private int commonQuoteType;

    public String getTopicStartDesc() {
        return topicStartDesc;
    }

    public String getDescription() {
        return description;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public long getStartTime() {
        return startTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getInitStock() {
        return initStock;
    }

    public void setInitStock(long initStock) {
        this.initStock = initStock;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public int getMinBuy() {
        return minBuy;
    }

    public void setMinBuy(int minBuy) {
        this.minBuy = minBuy;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public int getSaleLimit() {
        return saleLimit;
    }

    public void setSaleLimit(int saleLimit) {
        this.saleLimit = saleLimit;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public List<String> getTopicTips() {
        return topicTips;
    }

    public void setTopicTips(List<String> topicTips) {
        this.topicTips = topicTips;
    }

    public int getCommonQuoteType() {
        return commonQuoteType;
    }

    public void setCommonQuoteType(int commonQuoteType) {
        this.commonQuoteType = commonQuoteType;
    }

    /**
     * 判断活动是否开始了。
     */
    public boolean isStart() {
        // True once startTime is set and reached by the server time, or, when startTime is unset, while
        // endTime is set and still ahead; compared with server currentTime, not the device clock.
        return getStartTime() != 0 ? getStartTime() <= currentTime : (getEndTime() != 0 && getEndTime() >= getCurrentTime());
    }

    /**
     * 用户是否可以购买  判断用户是否是新用户
     */
    public boolean isUserCanBuy() {
        // Examples: limitUser 0 gives true; limitUser 1 gives true for a new user and, while stock
        // is positive, false otherwise; with stock 0 the result is true whatever limitUser and
        // isNewUser hold.
        return limitUser == 0 ||
                ( isNewUser && limitUser == 1) || stock<=0;
    }
}
