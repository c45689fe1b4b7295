/*
 * Carries one cart line for a single specification of a product as a plain mutable bean. Every
 * field is written through its setter and read back through its getter, and the class has no
 * validation, derivation or cross-field checks. Purchase limits, pricing, user eligibility and
 * position-in-list markers are independent values, so whoever fills an instance decides whether
 * they agree with one another. Fields start at Java defaults (0, 0.0, false, null) until a setter
 * runs.
 */
package com.valnonia.core.bean.cart;

import java.util.ArrayList;

/**
 * 规格商品信息
 */
public class MerchSkuEntity {

    /**
     * Has no logic attached; it stays 0.0 unless setRangePrice is called, and toString leaves it
     * out.
     */
    private double rangePrice;

    /**
     * Nothing in this class links this count to isApplyNumLimit or canBuyNum; each is stored
     * exactly as given, so a caller that sets the flag to 0 can still leave a nonzero count here.
     */
    private long applyNumLimitNum;

    /**
     * Null until setGiftSubtracts runs, so readers must check for null before iterating; it is
     * also absent from toString.
     */
    private ArrayList<GiftSubtractEntity> giftSubtracts;

    /**
     * Stored as an int code rather than a boolean, so values other than the documented 1 and 0 are
     * accepted unchanged.
     */
    private int isApplyNumLimit;//是否限购 1-限购，0-不限购
    private long canBuyNum; //还能购买数量

    private int isNewUser;//是否新用户 1-是，0-否
    private int limitUser;//参与活动购买1-新用户，0-老用户，2-所有用户
    private int topicType;//商品活动类型
    private double cartPrice;//购物车的价格
    private long productId;//商品规格id
    private String mainAttr;//主属性名称
    private String secondAttr;//扩展属性名称
    private long stockNum;//库存数量
    private long buyNum;//购买数量
    private double price;//价格
    private int isSelect;//是否选中 0-未选中，1－选中
    private boolean checkDistRange;//校验配送范围 true-在配送范围内，false－不在配送范围内
    private boolean isStallTopic;//是否有店铺活动 false-没有，true-有
    private boolean isStrideStall;//是否跨店铺 false-不跨店铺，true-跨店铺
    private String unitType; //单位
    private boolean isLast;//是否为店铺最后一个商品 true-最后一个，false-不是最后一个

    private boolean isGoodsLast;//是否为该大类下的最后一个商品
    private boolean isPlusEnable;//商品是否支持乐币，true支持，false不支持
    private boolean isSkuLast;//是否是同sku下的最后一个商品
    private boolean isStallGoodsLast;//是否是同1个店铺下的最后一个商品

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this entity's list.
     */
    public ArrayList<GiftSubtractEntity> getGiftSubtracts() {
        return giftSubtracts;
    }

    /**
     * Keeps the caller's list reference as is; later changes the caller makes to that list show up
     * here too.
     */
    public void setGiftSubtracts(ArrayList<GiftSubtractEntity> giftSubtracts) {
        this.giftSubtracts = giftSubtracts;
    }

    public long getApplyNumLimitNum() {
        return applyNumLimitNum;
    }

    public void setApplyNumLimitNum(long applyNumLimitNum) {
        this.applyNumLimitNum = applyNumLimitNum;
    }

    public double getRangePrice() {
        return rangePrice;
    }

    public void setRangePrice(double rangePrice) {
        this.rangePrice = rangePrice;
    }

    public boolean isStallGoodsLast() {
        return isStallGoodsLast;
    }

    public void setStallGoodsLast(boolean stallGoodsLast) {
        isStallGoodsLast = stallGoodsLast;
    }

    public boolean isSkuLast() {
        return isSkuLast;
    }

    public void setSkuLast(boolean skuLast) {
        isSkuLast = skuLast;
    }

    public int getIsApplyNumLimit() {
        return isApplyNumLimit;
    }

    public void setIsApplyNumLimit(int isApplyNumLimit) {
        this.isApplyNumLimit = isApplyNumLimit;
    }

    public long getCanBuyNum() {
        return canBuyNum;
    }

    public void setCanBuyNum(long canBuyNum) {
        this.canBuyNum = canBuyNum;
    }

    /**
     * Boolean fields named with an is prefix get accessors like isLast and setLast, so JavaBeans
     * introspection sees a property called last, not isLast; the same holds for the other
     * is-prefixed boolean flags.
     */
    public boolean isLast() {
        return isLast;
    }

    public boolean isGoodsLast() {
        return isGoodsLast;
    }

    public void setGoodsLast(boolean goodsLast) {
        isGoodsLast = goodsLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isPlusEnable() {
        return isPlusEnable;
    }

    public void setPlusEnable(boolean plusEnable) {
        isPlusEnable = plusEnable;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public boolean isCheckDistRange() {
        return checkDistRange;
    }

    public void setCheckDistRange(boolean checkDistRange) {
        this.checkDistRange = checkDistRange;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getLimitUser() {
        return limitUser;
    }

    public void setLimitUser(int limitUser) {
        this.limitUser = limitUser;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public double getCartPrice() {
        return cartPrice;
    }

    public void setCartPrice(double cartPrice) {
        this.cartPrice = cartPrice;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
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

    public long getStockNum() {
        return stockNum;
    }

    public void setStockNum(long stockNum) {
        this.stockNum = stockNum;
    }

    public long getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(long buyNum) {
        this.buyNum = buyNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * The selection flag is an int, not a boolean, so callers compare it against 1 rather than
     * testing it directly.
     */
    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isStallTopic() {
        return isStallTopic;
    }

    public void setStallTopic(boolean stallTopic) {
        isStallTopic = stallTopic;
    }

    public boolean isStrideStall() {
        return isStrideStall;
    }

    public void setStrideStall(boolean strideStall) {
        isStrideStall = strideStall;
    }

    /**
     * Lists most fields for logging, but skips rangePrice, applyNumLimitNum, giftSubtracts,
     * isApplyNumLimit, canBuyNum, isSkuLast and isStallGoodsLast, so those must be inspected
     * through their getters when debugging.
     */
    @Override
    public String toString() {
        return "MerchSkuEntity{" +
                "isNewUser=" + isNewUser +
                ", limitUser=" + limitUser +
                ", topicType=" + topicType +
                ", cartPrice=" + cartPrice +
                ", productId=" + productId +
                ", mainAttr='" + mainAttr + '\'' +
                ", secondAttr='" + secondAttr + '\'' +
                ", stockNum=" + stockNum +
                ", buyNum=" + buyNum +
                ", price=" + price +
                ", isSelect=" + isSelect +
                ", checkDistRange=" + checkDistRange +
                ", isStallTopic=" + isStallTopic +
                ", isStrideStall=" + isStrideStall +
                ", unitType='" + unitType + '\'' +
                ", isLast=" + isLast +
                ", isGoodsLast=" + isGoodsLast +
                ", isPlusEnable=" + isPlusEnable +
                '}';
    }
}
