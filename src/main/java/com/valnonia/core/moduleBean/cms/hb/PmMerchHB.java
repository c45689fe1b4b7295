/*
 * Describes one merchandise entry with normal and topic prices, several stock counts, sale
 * amounts, a purchase limit, flash-sale start and end times and display flags. Every member is a
 * plain field with a getter and setter. No method reads one field to compute another, so stock,
 * price and time values are only as consistent as whoever sets them.
 */
package com.valnonia.core.moduleBean.cms.hb;

public class PmMerchHB {

    /**
     * Prices are doubles, and counts and IDs are longs. The paired fields (pmPrice and price,
     * pmTopicPrice and topicPrice, pmTopicStock and topicStock) are separate values and are never
     * copied into each other here.
     */
    private long pmId;
    private String pmName;
    private String pmImage;
    private double pmPrice;
    private double price;
    private long pmStock;
    private double pmTopicPrice;
    private double topicPrice;
    private long pmTopicStock;
    private long saleAmount;
    private long pmLimit;
    private boolean hasProgressBar;
    private long topicStock;

    public boolean isExclusivePrice() {
        return exclusivePrice;
    }

    public void setExclusivePrice(boolean exclusivePrice) {
        this.exclusivePrice = exclusivePrice;
    }

    /**
     * A new object starts with false here. The accessor follows the boolean naming form
     * isExclusivePrice.
     */
    private boolean exclusivePrice;

    public int getWithJianXi() {
        return withJianXi;
    }

    public void setWithJianXi(int withJianXi) {
        this.withJianXi = withJianXi;
    }

    private  int withJianXi;

    public long getPurchaseTimes() {
        return purchaseTimes;
    }

    public void setPurchaseTimes(long purchaseTimes) {
        this.purchaseTimes = purchaseTimes;
    }

    /**
     * Starts at 1, not 0, for any object made with the default constructor. It reads 1 until
     * setPurchaseTimes stores another value.
     */
    private long purchaseTimes = 1;
    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    /**
     * Kept as a raw long next to topicStartTime and topicEndTime. Nothing in the class compares
     * these times or converts their units.
     */
    private long systemTime;
    //商品剩余数量
    private long canSaleStock;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    private String unitName;

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    /**
     * An int rather than a boolean, so any value can be stored. The class gives no particular
     * value a meaning and leaves it at 0 until set.
     */
    private int isEnd;


    public long getTopicId() {
        return topicId;
    }

    public long getPmTopicSaleAmount() {
        return pmTopicSaleAmount;
    }

    public void setPmTopicSaleAmount(long pmTopicSaleAmount) {
        this.pmTopicSaleAmount = pmTopicSaleAmount;
    }

    private long pmTopicSaleAmount;
    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    private long topicId;

    public long getTopicStartTime() {
        return topicStartTime;
    }

    public void setTopicStartTime(long topicStartTime) {
        this.topicStartTime = topicStartTime;
    }

    public long getTopicEndTime() {
        return topicEndTime;
    }

    public void setTopicEndTime(long topicEndTime) {
        this.topicEndTime = topicEndTime;
    }

    //限时秒杀开始时间
    private long topicStartTime;
    //限时秒杀结束时间
    private long topicEndTime;
    //购买数量
    private long buyNum;

    public long getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(long buyNum) {
        this.buyNum = buyNum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Set from outside and returned unchanged. The class never updates it, so it stays 0 until
     * setPosition is called.
     */
    private int position;

    public long getPmId() {
        return pmId;
    }

    public long getTopicStock() {
        return topicStock;
    }

    public void setTopicStock(long topicStock) {
        this.topicStock = topicStock;
    }

    public void setPmId(long pmId) {
        this.pmId = pmId;
    }

    public String getPmName() {
        return pmName;
    }

    public void setPmName(String pmName) {
        this.pmName = pmName;
    }

    public String getPmImage() {
        return pmImage;
    }

    public void setPmImage(String pmImage) {
        this.pmImage = pmImage;
    }

    public double getPmPrice() {
        return pmPrice;
    }

    public void setPmPrice(double pmPrice) {
        this.pmPrice = pmPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getPmStock() {
        return pmStock;
    }

    public void setPmStock(long pmStock) {
        this.pmStock = pmStock;
    }

    public double getPmTopicPrice() {
        return pmTopicPrice;
    }

    public void setPmTopicPrice(double pmTopicPrice) {
        this.pmTopicPrice = pmTopicPrice;
    }

    public double getTopicPrice() {
        return topicPrice;
    }

    public void setTopicPrice(double topicPrice) {
        this.topicPrice = topicPrice;
    }

    public long getPmTopicStock() {
        return pmTopicStock;
    }

    public void setPmTopicStock(long pmTopicStock) {
        this.pmTopicStock = pmTopicStock;
    }

    public long getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(long saleAmount) {
        this.saleAmount = saleAmount;
    }

    public long getPmLimit() {
        return pmLimit;
    }

    public void setPmLimit(long pmLimit) {
        this.pmLimit = pmLimit;
    }

    public boolean isHasProgressBar() {
        return hasProgressBar;
    }

    public void setHasProgressBar(boolean hasProgressBar) {
        this.hasProgressBar = hasProgressBar;
    }

    /**
     * Returns only the stored value. It is not recalculated from pmStock, saleAmount or buyNum, so
     * changing those fields leaves it as it was.
     */
    public long getCanSaleStock() {
        return canSaleStock;
    }

    public void setCanSaleStock(long canSaleStock) {
        this.canSaleStock = canSaleStock;
    }
}
