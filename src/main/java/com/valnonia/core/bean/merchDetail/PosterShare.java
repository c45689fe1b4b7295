/*
 * Collects the data for a shareable product poster: image URLs, main and second titles, product
 * id, topic type, unit, two double prices, and long counts for segments and stock. It implements
 * Serializable, so an instance can be written to and read from an object stream as a whole.
 */
package com.valnonia.core.bean.merchDetail;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value and stops older serialized copies from reading
 * back.
 */
public class PosterShare implements Serializable {
    private String imageUrl;
    /**
     * Prices are binary doubles, so a value such as 0.1 is not held exactly; round or format
     * before display or equality checks.
     */
    private double price;
    private double marketPrice;
    /**
     * These counts are long, so values above the int limit of 2,147,483,647 still fit.
     */
    private long segmentsesNumber;
    private long stock;
    private String mainTitle;
    private String secondTitle;
    private String stallsImgUrl;
    private String productId;
    private int topicType;
    private String unit;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public long getSegmentsesNumber() {
        return segmentsesNumber;
    }

    public void setSegmentsesNumber(long segmentsesNumber) {
        this.segmentsesNumber = segmentsesNumber;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public String getStallsImgUrl() {
        return stallsImgUrl;
    }

    public void setStallsImgUrl(String stallsImgUrl) {
        this.stallsImgUrl = stallsImgUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
