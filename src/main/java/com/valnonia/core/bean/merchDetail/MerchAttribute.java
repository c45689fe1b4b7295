/*
 * Carries one attribute combination of a product as plain fields with getters and setters and no
 * logic of its own. The sample in the field comment shows the shape the server sends, with
 * mainAttr, secondAttr and tempAttr as strings and stock and purchase counts as whole numbers.
 * Several values come in pairs that are stored apart: price and productPrice, stockNum and stock.
 * Setting one member of a pair never changes the other.
 */
package com.valnonia.core.bean.merchDetail;

/**
 * 商品属性类
 */
public class MerchAttribute {

    /**
     * stockNum : 7
     * mainAttr : 雅黑色
     * price : 10.0
     * secondAttr : -
     * productUrl :
     * buyNum : 2
     * productId : 123456
     * topicId : 201701134379
     * tempAttr : -
     */
    private double price;
    /**
     * stockNum and the later stock field are separate longs; nothing here keeps them in step.
     */
    private long stockNum;
    private long buyNum;
    /**
     * productId and topicId stay strings even though the sample values are all digits.
     */
    private String productId;
    /**
     * productPrice is held apart from price, and no method derives one from the other.
     */
    private double productPrice;
    private String mainAttr;
    private String secondAttr;
    private String productUrl;
    private String topicId;
    private String tempAttr;
    private long stock;
    /**
     * hasBuy is a long count like buyNum, and it is stored independently of it.
     */
    private long hasBuy;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getStockNum() {
        return stockNum;
    }

    public void setStockNum(long stockNum) {
        this.stockNum = stockNum;
    }

    public long getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(long buyNum) {
        this.buyNum = buyNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getMainAttr() {
        return mainAttr;
    }

    public void setMainAttr(String mainAttr) {
        this.mainAttr = mainAttr;
    }

    public String getSecondAttr() {
        return secondAttr;
    }

    public void setSecondAttr(String secondAttr) {
        this.secondAttr = secondAttr;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTempAttr() {
        return tempAttr;
    }

    public void setTempAttr(String tempAttr) {
        this.tempAttr = tempAttr;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public long getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(long hasBuy) {
        this.hasBuy = hasBuy;
    }

}
