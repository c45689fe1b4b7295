package com.valnonia.core.bean.order;

public class NvOrderInfo {
    private int merchId;
    private int isGift;
    private String productImage;
    private String productName;
    private int giftNum;
    private long buyNum;
    private double price;
    private int topicType;
    private String mainAttr;
    private String secondAttr;

    public int getMerchId() {
        return merchId;
    }

    public int getIsGift() {
        return isGift;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public long getBuyNum() {
        return buyNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getTopicType() {
        return topicType;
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
}
