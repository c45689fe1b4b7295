/*
 * One product line inside an order, read from the response; mainAttr is the only field that can be
 * changed afterwards.
 */
package com.valnonia.core.bean;

public class NvOrderInfo {
    private int merchId;
    private String productImage;
    private String productName;
    /**
     * buyNum is a long while merchId and topicType are ints, so narrowing it to int can lose large
     * values.
     */
    private long buyNum;
    private int topicType;
    private double price;
    private String mainAttr;
    private String secondAttr;

    public int getMerchId() {
        return merchId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public long getBuyNum() {
        return buyNum;
    }

    public int getTopicType() {
        return topicType;
    }

    public double getPrice() {
        return price;
    }

    public String getMainAttr() {
        return mainAttr;
    }

    /**
     * The only setter here, so the main attribute text is the one value callers can replace after
     * parsing.
     */
    public void setMainAttr(String mainAttr) {
        this.mainAttr = mainAttr;
    }

    public String getSecondAttr() {
        return secondAttr;
    }
}
