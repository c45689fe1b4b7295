/*
 * Describes one merchant in a promotion and keeps its own countdown. systemTime is the local
 * clock, advanced by onTimeChange, and isEnd selects which time bound applies. getLeftTime reads
 * the remaining time against that bound, onTimeEnd reports when the bound is reached, and isSend
 * stops further reports once set. Elsewhere in this package, merchants are paired into rows with
 * positions, flagged through withJianXi, or added directly as models.
 */
package com.valnonia.cms.bean.happy;

import com.valnonia.cms.base.CMSBaseMode;

public class HappyPmMerchantInfo extends CMSBaseMode{
    private long buyNum;
    private String pmName;
    private long pmId;
    private String pmImage;
    private double pmPrice;
    private long pmStock;
    private long saleAmount;
    private long topicId;
    private double topicPrice;
    private long topicStock;
    private long topicStartTime;
    private long topicEndTime;
    /**
     * The local clock: set with the record, then increased by each onTimeChange tick. Both
     * getLeftTime and onTimeEnd compare it with the topic bounds.
     */
    private long systemTime;
    /**
     * Defaults to 1 when no value is ever set.
     */
    private long purchaseTimes=1;
    private String unitName;
    /**
     * State selector read by getLeftTime and onTimeEnd. A value of 0 counts down to topicEndTime,
     * 2 counts down to topicStartTime, and 1 has no countdown. Any other value is treated as ended
     * by onTimeEnd and as 0 remaining by getLeftTime.
     */
    private int isEnd;
    private double price;
    //是否独占一元特惠专区
    private boolean exclusivePrice;
    //最大购买次数
    private long pmLimit;
    private long canSaleStock;
    //是否有进度条
    private boolean hasProgressBar;

    /**
     * CMSExclusivePriceOneData sets this to 1 on the last merchant of its list and to 0 on the
     * others.
     */
    private int withJianXi;

    /**
     * While this is true, every onTimeEnd call returns false.
     */
    private boolean isSend = false;

    public int getWithJianXi() {
        return withJianXi;
    }

    public void setWithJianXi(int withJianXi) {
        this.withJianXi = withJianXi;
    }

    public long getPurchaseTimes() {
        return purchaseTimes;
    }

    public void setPurchaseTimes(long purchaseTimes) {
        this.purchaseTimes = purchaseTimes;
    }

    public boolean isExclusivePrice() {
        return exclusivePrice;
    }

    public void setExclusivePrice(boolean exclusivePrice) {
        this.exclusivePrice = exclusivePrice;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public long getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(long buyNum) {
        this.buyNum = buyNum;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public long getTopicId() {
        return topicId;
    }

    public long getPmTopicSaleAmount() {
        return pmTopicSaleAmount;
    }

    public void setPmTopicSaleAmount(long pmTopicSaleAmount) {
        this.pmTopicSaleAmount = pmTopicSaleAmount;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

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

    /**
     * These fields back the pmTopic accessors above; in Java, declaring them after the methods
     * makes no difference.
     */
    private double pmTopicPrice;
    private long pmTopicSaleAmount;
    private long pmTopicStock;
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

    public long getCanSaleStock() {
        return canSaleStock;
    }

    public void setCanSaleStock(long canSaleStock) {
        this.canSaleStock = canSaleStock;
    }

    /**
     * Example: isEnd 0, topicEndTime 10000 and systemTime 7000 give 3000, and after
     * onTimeChange(1000) the result is 2000. The value is not clamped, so it goes negative once
     * the bound has passed.
     */
    public long getLeftTime(){
        long lefttime = 0;
        if(isEnd==1){
            return lefttime;
        }else  if(isEnd==0){
            return topicEndTime-systemTime;
        }else  if(isEnd==2){
            return topicStartTime-systemTime;
        }
        return lefttime;
    }

    public void onTimeChange(long time) {
        systemTime += time;
    }

    public boolean onTimeEnd() {
        if(isSend){
            return false;
        }
        // An item with isEnd 1 sets isSend on its first check, so it never reports an end.
        if(isEnd==1){
            isSend = true;
            return false;
        }else if(isEnd==0){
            //结束时间已到
            if(systemTime>=topicEndTime){
                // Returning true leaves isSend unchanged, so later calls keep returning true until
                // setIsSend(true) is called.
                return true;
            }
            return false;
        }else if(isEnd==2){
            //开始时间已到
            if(systemTime>=topicStartTime){
                return true;
            }
            return false;
        }
        // Unknown isEnd values count as ended at once, and because isSend stays false, they keep
        // reporting true.
        return true;
    }



    public void setIsSend(boolean isSend) {
        this.isSend=isSend;
    }
}
