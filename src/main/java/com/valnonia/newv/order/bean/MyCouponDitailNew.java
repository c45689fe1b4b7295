/*
 * Holds one coupon's details as plain fields, each with a getter and setter: amounts and
 * threshold, discount, store, validity times, limits and status codes. No accessor validates or
 * converts anything, so every value reads back exactly as it was set.
 */
package com.valnonia.newv.order.bean;

/**
 *我的优惠券信息的详细部分实体类
 */
public class MyCouponDitailNew {

    /**
     * Numeric id of the coupon record; nothing here enforces uniqueness.
     */
    private int id;
    /**
     * 优惠券折扣
     */
    private int discount;
    /**
     * <b>赠送优惠券</b></br> 满xxx送xxx"parValue":200,"targerValue":1100 意思是满1100送200
     */
    private double parValue;
    /**
     * 优惠券类型id 0表示没有优惠券
     */
    private int couponTypeId;
    /**
     * 优惠券名字
     */
    private String name;
    /**
     * 店铺id
     */
    private String stallId;
    /**
     * 店铺名称
     */
    private String stallName;
    /**
     * 优惠券生成数量
     */
    private int surplus;
    /**
     * 赠送金额 "targerValue":1100 意思是满1100送200
     */
    private int discountMaxPrice;

    /**
     * 优惠券描述
     */
    private String couponDesc;
    /**
     * 开始时间
     */
    private long startTime;
    /**
     * 结束时间
     */
    private long endTime;
    /**
     * 满减金额
     */
    private int targetValue;
    /**
     * 每人领取限制
     */
    private int couponLimitNum;
    /**
     * 使用限制类型(0:注册会员 - 1:黄锰, -2: VIP会员, 3:超级VIP)
     */
    private int useType;
    /**
     * 现在领取总数(为了区分剩余数用)
     */
    private int couponCurrentNum;

    /**
     * 用户是否领取优惠 0:可用，1：不可用，2：可领取优惠券 3:已领完
     */
    private int isTake;
    /**
     * Free-text message, stored and returned as is.
     */
    private String msg;

    public int getUseType() {
        return useType;
    }

    /**
     * Stores any int; values outside the listed membership types are not rejected.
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

    /**
     * parValue is a double while targetValue and discountMaxPrice are ints, so the paired 200 and
     * 1100 amounts in the field notes come back as different numeric types.
     */
    public double getParValue() {
        return parValue;
    }

    public void setParValue(double parValue) {
        this.parValue = parValue;
    }

    /**
     * 0 is the no-coupon marker noted on the field; the other fields carry no such marker.
     */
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

    /**
     * surplus and couponCurrentNum are kept separately, and neither is derived from the other
     * here.
     */
    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    /**
     * startTime and endTime are raw longs with no check that the start comes before the end.
     */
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

    /**
     * Returns the raw status code; the field note lists 0 to 3, but any int that was set is
     * returned.
     */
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
