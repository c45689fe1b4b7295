/*
 * Holds one product entry with its id, picture, commission, market and minimum prices, title,
 * store id, name and logo, and its sales, view and share counts. The fields are read and written
 * only through plain accessors, and none is computed from another. The Long fields stay null until
 * set, while the three double fields start at 0.0.
 */
package com.valnonia.core.bean.splitCommission;

public class SplitCommissionTabContent {

    private Long pmInfoId;   // 商品id
    private String picUrl;   // 图片地址
    private double commissionTotal; // 佣金价格
    private double marketPrice; // 市场价
    /**
     * Kept separately from marketPrice; the class does not check that this price is lower or
     * relate the two values in any way.
     */
    private double minPrice;
    private String productCname; // 标题
    private Long storeId; // 店铺id
    /**
     * These counts are boxed Longs, so a count that was never set reads as null rather than 0, and
     * unboxing it throws NullPointerException.
     */
    private Long salesVolume; //销量
    private Long viewCount;   //浏览量
    private Long sharedCount;  // 分享数量
    private String storeName ;  //店铺名称
    private String storeLogo;   //店铺logo

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Long getSharedCount() {
        return sharedCount;
    }

    public void setSharedCount(Long sharedCount) {
        this.sharedCount = sharedCount;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Long getPmInfoId() {
        return pmInfoId;
    }

    public void setPmInfoId(Long pmInfoId) {
        this.pmInfoId = pmInfoId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public double getCommissionTotal() {
        return commissionTotal;
    }

    public void setCommissionTotal(double commissionTotal) {
        this.commissionTotal = commissionTotal;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(Long salesVolume) {
        this.salesVolume = salesVolume;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * Prints all twelve fields, in a different order from their declaration, starting with
     * marketPrice and ending with storeLogo; the four string fields are wrapped in single quotes,
     * and a null prints as the text null.
     */
    @Override
    public String toString() {
        return "SplitCommissionTabContent{" +
                "marketPrice=" + marketPrice +
                ", sharedCount=" + sharedCount +
                ", storeName='" + storeName + '\'' +
                ", pmInfoId=" + pmInfoId +
                ", picUrl='" + picUrl + '\'' +
                ", commissionTotal=" + commissionTotal +
                ", productCname='" + productCname + '\'' +
                ", storeId=" + storeId +
                ", salesVolume=" + salesVolume +
                ", viewCount=" + viewCount +
                ", minPrice=" + minPrice +
                ", storeLogo='" + storeLogo + '\'' +
                '}';
    }
}
