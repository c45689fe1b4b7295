/*
 * Holds one promotion's data: its time window with a reference current time, prices, stock, sales
 * figures and purchase limits, and tips. Nearly every member is a plain getter or setter; isStart
 * and isUserCanBuy are the only ones that derive a result, both from stored fields without calling
 * anything outside the class.
 */
package com.valnonia.core.moduleBean.merchDetail;

import java.util.List;

public class MerchTopicInfo {
    private long startTime;
    private long endTime;
    private int topicId;
    private String topicName;
    private  String description;
    private String keyWords;
    /**
     * Reference time that isStart compares the bounds against instead of the device clock.
     */
    private long currentTime;
    private int commonQuoteType;
    /**
     * Only the values 0 and 1 are tested, in isUserCanBuy, together with isNewUser.
     */
    private int limitUser;
    private boolean isNewUser;
    public String getTopicStartDesc() {
        return topicStartDesc;
    }

    private String topicStartDesc;
    private List<String> topicTips;    //促销标签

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

    private double price;
    private int saleNum;
    private long initStock;
    private double marketPrice;
    private int saleLimit;
    private long stock;  //剩余库存
    private int minBuy;
    private boolean allSku;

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

    private int topicType;

    public int getCommonQuoteType() {
        return commonQuoteType;
    }

    public void setCommonQuoteType(int commonQuoteType) {
        this.commonQuoteType = commonQuoteType;
    }

    /**
     * True once a set start has been reached; with no start, while a set end has not passed. With
     * both bounds 0 this returns false.
     */
    public boolean isStart() {
        // Example with no start: end 500 and current 400 give true, current 600 gives false; with
        // start 100 any current time from 100 on gives true whatever the end is.
        if (getStartTime() != 0 ? getStartTime() <= getCurrentTime()
                : getEndTime() != 0 && getEndTime() >= getCurrentTime()) {
            return true;
        }

        return false;

    }

    /**
     * True when there is no user limit (0) or the limit is 1 and the user is new; otherwise true
     * only when stock is 0 or less. E.g. limitUser 1, not a new user, stock 5 gives false, while
     * stock 0 gives true.
     */
    public boolean isUserCanBuy() {
        if (limitUser == 0
                || (isNewUser && limitUser == 1)) {
            return true;
        }

        if (stock <= 0) {
            return true;
        }

        return false;
    }

    public boolean isAllSku() {
        return allSku;
    }

    public void setAllSku(boolean allSku) {
        this.allSku = allSku;
    }
}
