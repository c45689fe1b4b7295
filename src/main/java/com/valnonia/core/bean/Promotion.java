package com.valnonia.core.bean;

public class Promotion {
    private String merchId;
    private String topicId;
    private int status;
    private String merchImage;
    private String merchName;
    private String price;
    private String marketPrice;
    private int initStock;
    private double saleNum;
    private int stockNum;
    private String unitName;

    public String getMerchId() {
        return merchId;
    }

    public String getTopicId() {
        return topicId;
    }

    public int getStatus() {
        return status;
    }

    public String getMerchImage() {
        return merchImage;
    }

    public String getMerchName() {
        return merchName;
    }

    public String getPrice() {
        return price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public int getInitStock() {
        return initStock;
    }

    public double getSaleNum() {
        return saleNum;
    }

    public int getStockNum() {
        return stockNum;
    }

    public String getUnitName() {
        return unitName;
    }
}
