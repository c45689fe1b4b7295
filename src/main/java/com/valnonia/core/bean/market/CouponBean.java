/*
 * Carries the data of one coupon: its id, validity window, type and channel codes, money values,
 * how it is obtained and where it is used, plus a stall id and name. All state sits in private
 * fields with accessors and no logic, so nothing keeps startTime before endTime or checks any of
 * the codes. Several setters come as int and double pairs, and couponId has two setters; either
 * member of a pair writes the same field.
 */
package com.valnonia.core.bean.market;

public class CouponBean {

    private String couponId;

    private long startTime;

    private long endTime;

    /**
     * 优惠券类型id
     */
    private int couponTypeId;

    private String name;

    /**
     * parValue, targetValue and discountMaxPrice each have both an int and a double setter, while
     * discount has only a double setter.
     */
    private double parValue;

    private double targetValue;

    private double discount;

    private double discountMaxPrice;

    /**
     * 限制类型
     */
    private int limitType;

    /**
     * 优惠券可用渠道类型
     */
    private int channelType;


    /**
     * 获取方式
     */
    private int takeType;

    /**
     * 获取方式描述
     */
    private String takeDesc;

    /**
     * 可用范围
     */
    private String usableRange;
    /**
     * 使用类型
     */
    private int useType;

    private String stallId;

    private String stallName;


    /**
     * 百分比
     */
    private int percentAge;


    public String getUsableRange() {
        return usableRange;
    }

    public void setUsableRange(String usableRange) {
        this.usableRange = usableRange;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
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

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setParValue(double parValue) {
        this.parValue = parValue;
    }

    public void setTargetValue(double targetValue) {
        this.targetValue = targetValue;
    }

    public void setDiscountMaxPrice(double discountMaxPrice) {
        this.discountMaxPrice = discountMaxPrice;
    }

    public String getCouponId() {
        return couponId;
    }

    /**
     * Writes the same couponId field as setCouponId, so the two setters are interchangeable and
     * whichever runs last wins.
     */
    public void setCouponsId(String couponId) {
        this.couponId = couponId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public double getParValue() {
        return parValue;
    }

    /**
     * Java picks this overload for int arguments and widens the value to double, so setParValue(5)
     * and setParValue(5.0) both leave 5.0 in parValue.
     */
    public void setParValue(int parValue) {
        this.parValue = parValue;
    }

    public double getTargetValue() {
        return targetValue;
    }

    /**
     * A long argument such as 100L cannot use this int overload and goes to the double setter
     * instead; the stored value is 100.0 either way.
     */
    public void setTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscountMaxPrice() {
        return discountMaxPrice;
    }

    /**
     * As with the other int overloads, an argument of 20 is stored as 20.0, and
     * getDiscountMaxPrice returns a double in both cases.
     */
    public void setDiscountMaxPrice(int discountMaxPrice) {
        this.discountMaxPrice = discountMaxPrice;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public int getTakeType() {
        return takeType;
    }

    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    public String getTakeDesc() {
        return takeDesc;
    }

    public void setTakeDesc(String takeDesc) {
        this.takeDesc = takeDesc;
    }

    public int getPercentAge() {
        return percentAge;
    }

    public void setPercentAge(int percentAge) {
        this.percentAge = percentAge;
    }
}
