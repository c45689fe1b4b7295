/*
 * Describes one coupon offer that can be claimed, with its value, discount rules, validity window,
 * stall and claim counters. Beyond the fields in the sample comment, it also holds msg, name and
 * stallName. stallId is typed String even though the sample shows a bare number. discountMaxPrice
 * is an int here, while parValue is a double.
 */
package com.valnonia.core.bean;

public class MyCouponDitailNew {


    /**
     * couponCurrentNum : 0
     * couponDesc : 随机
     * couponLimitNum : 1
     * couponTypeId : 338
     * discount : 0
     * discountMaxPrice : 0
     * endTime : 1440048000000
     * id : 447
     * isTake : 0
     * parValue : 1.00
     * stallId : 4
     * startTime : 1439442001000
     * surplus : 10
     * targetValue : 0
     * useType : 1
     */

    private int couponCurrentNum;
    private String couponDesc;
    private int couponLimitNum;
    private int couponTypeId;
    private int discount;
    /**
     * An int here, unlike the double discountMaxPrice in the other coupon detail class, so
     * fractional amounts cannot be held.
     */
    private int discountMaxPrice;
    private long endTime;
    private int id;
    /**
     * An int flag, not a boolean; nothing limits its values.
     */
    private int isTake;
    private String msg;
    private String name;
    private double parValue;
    /**
     * Kept as text, so it is compared and passed on as a string, not as a number.
     */
    private String stallId;
    private String stallName;
    private long startTime;
    /**
     * Set independently of couponCurrentNum and couponLimitNum; changing surplus, for example from
     * 10 to 9, leaves the other counters untouched.
     */
    private int surplus;
    private int targetValue;
    /**
     * 1. 所有市场可用
     * 2. 单个市场
     * 3. 一个或多个商铺可用
     * 4. 多个市场
     */
    private int useType;

    /**
     * Returns the stored int unchecked, so a value outside the four listed cases is passed through
     * unchanged.
     */
    public int getUseType() {
        return useType;
    }

    /**
     * Accepts any int; nothing confines it to 1 through 4.
     */
    public void setUseType(int useType) {
        this.useType = useType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getParValue() {
        return parValue;
    }

    public void setParValue(double parValue) {
        this.parValue = parValue;
    }

    public int getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(int couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStallId() {
        return stallId;
    }

    public void setStallId(String stallId) {
        this.stallId = stallId;
    }

    public String getStallName() {
        return stallName;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public int getCouponCurrentNum() {
        return couponCurrentNum;
    }

    public void setCouponCurrentNum(int couponCurrentNum) {
        this.couponCurrentNum = couponCurrentNum;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getCouponLimitNum() {
        return couponLimitNum;
    }

    public void setCouponLimitNum(int couponLimitNum) {
        this.couponLimitNum = couponLimitNum;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getDiscountMaxPrice() {
        return discountMaxPrice;
    }

    public void setDiscountMaxPrice(int discountMaxPrice) {
        this.discountMaxPrice = discountMaxPrice;
    }

    public int getIsTake() {
        return isTake;
    }

    public void setIsTake(int isTake) {
        this.isTake = isTake;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
