/*
 * Describes one shared product with its name, picture, store name and logo, market and sale
 * prices, share, view and sales counts, commission total and ids, plus two int fields, status and
 * isDelete. Every field is private with a plain getter and setter, and no method derives one value
 * from another. The boxed Long fields start as null while the double and int fields start at zero,
 * so an unset status or isDelete reads as 0.
 */
package com.valnonia.core.bean.splitCommission;

public class SplitCommissionMyInfo {

    private String name;
    private String storeName;
    private String storeLogo;
    /**
     * Neither price is rounded or checked here; each holds exactly the double passed to
     * setMaktPrice or setSalPrice.
     */
    private double maktPrice;
    private String picUrl;
    private double salPrice;
    /**
     * Held as a boxed Long with no unit fixed in this class; it is null until set, and unboxing it
     * then throws NullPointerException.
     */
    private Long newShareTime;
    private Long merchantId;
    private Long viewCount;
    private Long salesVolume;
    private double commissionTotal;
    private Long sharedCount;
    private Long pmInfoId;
    /**
     * A plain int with no range check, so setStatus accepts any value, and 0 is returned until it
     * is set.
     */
    private int status;

    private int isDelete;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public double getMaktPrice() {
        return maktPrice;
    }

    public void setMaktPrice(double maktPrice) {
        this.maktPrice = maktPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public double getSalPrice() {
        return salPrice;
    }

    public void setSalPrice(double salPrice) {
        this.salPrice = salPrice;
    }

    public Long getNewShareTime() {
        return newShareTime;
    }

    public void setNewShareTime(Long newShareTime) {
        this.newShareTime = newShareTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    public Long getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(Long salesVolume) {
        this.salesVolume = salesVolume;
    }

    public double getCommissionTotal() {
        return commissionTotal;
    }

    public void setCommissionTotal(double commissionTotal) {
        this.commissionTotal = commissionTotal;
    }

    public Long getSharedCount() {
        return sharedCount;
    }

    public void setSharedCount(Long sharedCount) {
        this.sharedCount = sharedCount;
    }

    public Long getPmInfoId() {
        return pmInfoId;
    }

    public void setPmInfoId(Long pmInfoId) {
        this.pmInfoId = pmInfoId;
    }

    /**
     * Lists the product, store, price, count and id fields but leaves out status and isDelete, so
     * those two never show in this string; an unset Long or String field prints as the text null.
     */
    @Override
    public String toString() {
        return "SplitCommissionMyInfo{" +
                "name='" + name + '\'' +
                ", storeName='" + storeName + '\'' +
                ", storeLogo='" + storeLogo + '\'' +
                ", maktPrice=" + maktPrice +
                ", picUrl='" + picUrl + '\'' +
                ", salPrice=" + salPrice +
                ", newShareTime=" + newShareTime +
                ", merchantId=" + merchantId +
                ", viewCount=" + viewCount +
                ", salesVolume=" + salesVolume +
                ", commissionTotal=" + commissionTotal +
                ", sharedCount=" + sharedCount +
                ", pmInfoId=" + pmInfoId +
                '}';
    }
}
