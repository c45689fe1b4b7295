/*
 * Carries one entry of the HomeHotShare list: an int id, three amounts held as double, a product
 * name and a picture URL, each with a plain getter and setter. Fields that are never set read as 0
 * or 0.0 for numbers and null for strings.
 */
package com.valnonia.core.bean.home;

public class HomeHotShareDec {
    private int pmInfoId;
    /**
     * The three amounts are independent doubles, so nothing keeps minPrice at or below
     * marketPrice. As binary floating point they store values such as 0.1 only approximately.
     */
    private double commissionTotal;
    private double marketPrice;
    private double minPrice;
    private String productCname;
    private String picUrl;

    public HomeHotShareDec() {
    }

    public int getPmInfoId() {
        return pmInfoId;
    }

    public void setPmInfoId(int pmInfoId) {
        this.pmInfoId = pmInfoId;
    }

    public double getCommissionTotal() {
        return commissionTotal;
    }

    public void setCommissionTotal(double commissionTotal) {
        this.commissionTotal = commissionTotal;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }


    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
