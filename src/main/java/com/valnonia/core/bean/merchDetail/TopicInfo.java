/*
 * Holds the promotion-topic details of a merchandise: tip strings, current and market prices,
 * sales count, end and current times, sale limit, stock, topic id, name, type and unit. Some
 * fields are both readable and writable, while stockNum, topicId, topicName, topicType and unit
 * can only be set through this class.
 */
package com.valnonia.core.bean.merchDetail;

import java.util.ArrayList;

public class TopicInfo {
    private ArrayList<String> topicTips;
    private double price;
    private double marketPrice;
    private int saleNum;
    /**
     * endTime and currentTime are both long, so their difference can be taken without int
     * overflow.
     */
    private long endTime;
    private long currentTime;
    private long saleLimit;
    private int stockNum;
    private String topicId;
    private String topicName;
    private int topicType;
    private String unit;

    public ArrayList<String> getTopicTips() {
        return topicTips;
    }

    /**
     * The setter keeps the given list reference without copying, so later changes by the caller
     * show in this object.
     */
    public void setTopicTips(ArrayList<String> topicTips) {
        this.topicTips = topicTips;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getSaleLimit() {
        return saleLimit;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
