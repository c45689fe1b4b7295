/*
 * Carries one product entry's commission total, market price, minimum price, name, picture URL and
 * an int ID as plain fields with getters and setters. PmInfo keeps a list of these in pmInfoList.
 */
package com.valnonia.core.moduleBean.cms.home;

public class HomeHotShareDec {
    private double commissionTotal;
    private double marketPrice;
    private double minPrice;
    private String productCname;

    private String picUrl;

    public int getPmInfoId() {
        return pmInfoId;
    }

    public void setPmInfoId(int pmInfoId) {
        this.pmInfoId = pmInfoId;
    }

    /**
     * An int, while IDs such as PmMerchHB.pmId are longs. Values above Integer.MAX_VALUE cannot be
     * held in this field.
     */
    private int pmInfoId;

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
