/*
 * Holds one promoted item: its merch and topic ids, name, image, unit, current and market prices,
 * status and stock figures, all read-only.
 */
package com.valnonia.core.moduleBean.cms.home;

public class Promotion {
    private String merchId;
    private String topicId;
    private String merchImage;
    private String merchName;
    /**
     * Both prices are doubles, so sums or comparisons of them are subject to floating-point
     * rounding.
     */
    private double price;
    private double marketPrice;
    private String unitName;
    /**
     * initStock, saleNum, stockNum and presetRatio are separate ints; nothing here derives one
     * from another or checks that they agree.
     */
    private int initStock;
    private int saleNum;
    private int presetRatio;
    private int status;
    private int stockNum;

    public String getMerchId() {
        return merchId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getMerchImage() {
        return merchImage;
    }

    public String getMerchName() {
        return merchName;
    }

    public double getPrice() {
        return price;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getInitStock() {
        return initStock;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public int getPresetRatio() {
        return presetRatio;
    }

    public int getStatus() {
        return status;
    }

    public int getStockNum() {
        return stockNum;
    }
}
