/*
 * Describes one product row in the commission-setting list: selection state, commission ratio,
 * image, prices, identifier, name, three counters, a flag and a status. Its setters store values
 * unchecked, and UnSetingMerch collects these rows into a page.
 */
package com.valnonia.core.bean.brokerage;

public class SetingMerchDec {
    /**
     * 商品是否选中
     */
    private boolean IsChecked;

    /**
     * 佣金比例
     */
    private double commissionOne;

    /**
     * 商品主图的链接地址
     */
    private String image;

    /**
     * 市场价格
     */
    private double marketPrice;

    /**
     * 特卖的商品编号
     */
    private long pmInfoId;

    /**
     * 商品名称
     */
    private String prodName;

    /**
     * 特卖价格
     */
    private double salPrice;

    /**
     * 分享量
     */
    private int sharedCount;

    /**
     * 浏览量
     */
    private int viewCount;

    /**
     * 销量
     */
    private int salesVolume;

    /**
     * Defaults to false and changes only through setFlag.
     */
    private boolean flag;

    /**
     * Defaults to 0; this class gives no meaning to any particular value.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The field is named IsChecked but is exposed through isChecked and setChecked, the usual
     * accessor pair for a boolean property called checked.
     */
    public boolean isChecked() {
        return IsChecked;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    /**
     * Prices and commission are double here, so float values from ListBean widen into them without
     * loss.
     */
    public double getCommissionOne() {
        return commissionOne;
    }

    public void setCommissionOne(double commissionOne) {
        this.commissionOne = commissionOne;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * A long, so it can hold values beyond int range, unlike the int pmInfoId in
     * BrokerageItemBean.ListBean.
     */
    public long getPmInfoId() {
        return pmInfoId;
    }

    public void setPmInfoId(long pmInfoId) {
        this.pmInfoId = pmInfoId;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public double getSalPrice() {
        return salPrice;
    }

    public void setSalPrice(double salPrice) {
        this.salPrice = salPrice;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getSharedCount() {
        return sharedCount;
    }

    public void setSharedCount(int sharedCount) {
        this.sharedCount = sharedCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }
}
