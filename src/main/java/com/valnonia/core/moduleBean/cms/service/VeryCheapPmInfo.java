/*
 * Holds one topic product entry: a long id, market and topic prices as doubles, original and sold
 * amounts as longs, and an image string, each with a plain getter and setter.
 */
package com.valnonia.core.moduleBean.cms.service;

public class VeryCheapPmInfo {
    private long id;
    private double marketPrice;
    /**
     * Stored separately from salesAmount. No remaining count or sold ratio is computed here, so
     * deriving one, and handling an originAmount of 0, is left to callers.
     */
    private long originAmount;
    private long salesAmount;
    private double topicPrice;
    private String topicProductImage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public long getOriginAmount() {
        return originAmount;
    }

    public void setOriginAmount(long originAmount) {
        this.originAmount = originAmount;
    }

    public long getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(long salesAmount) {
        this.salesAmount = salesAmount;
    }

    public double getTopicPrice() {
        return topicPrice;
    }

    public void setTopicPrice(double topicPrice) {
        this.topicPrice = topicPrice;
    }

    public String getTopicProductImage() {
        return topicProductImage;
    }

    public void setTopicProductImage(String topicProductImage) {
        this.topicProductImage = topicProductImage;
    }
}
