/*
 * Holds one coupon's values: ids, discount and face values, the validity window as long startTime
 * and endTime, a string createTime, stall naming and a checked flag. Two pairs of accessors share
 * a backing field or fall back on each other, so different names can return the same data.
 */
package com.valnonia.newv.bill.bean;

import android.text.TextUtils;

public class CouponBean {

    private int couponTypeId;
    private int discount;
    private String name;
    private String stallId;
    private double targetValue;
    private long endTime;
    private double parValue;
    private int couponId;
    private double discountMaxPrice;
    private String couponsCode;
    private String couponsDesc;
    private String mobile;
    private int useType;
    private long startTime;
    private String stallName;
    private String createTime;
    private String stallsName;

    /**
     * Set only through setChecked and not tied to any other field in this class.
     */
    private boolean checked;

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public int getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(int couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getCouponsCode() {
        return couponsCode;
    }

    public void setCouponsCode(String couponsCode) {
        this.couponsCode = couponsCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getDiscountMaxPrice() {
        return discountMaxPrice;
    }

    public void setDiscountMaxPrice(double discountMaxPrice) {
        this.discountMaxPrice = discountMaxPrice;
    }

    /**
     * getMaxValue and setMaxValue read and write targetValue, the same field as getTargetValue and
     * setTargetValue, so setting either name changes both.
     */
    public double getMaxValue() {
        return targetValue;
    }

    public void setMaxValue(double maxValue) {
        this.targetValue = maxValue;
    }

    public double getParValue() {
        return parValue;
    }

    public void setParValue(double parValue) {
        this.parValue = parValue;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponsDesc() {
        return couponsDesc;
    }

    public void setCouponsDesc(String couponsDesc) {
        this.couponsDesc = couponsDesc;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public double getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(double targetValue) {
        this.targetValue = targetValue;
    }

    public String getStallId() {
        return stallId;
    }

    public void setStallId(String stallId) {
        this.stallId = stallId;
    }

    /**
     * Prefers stallsName and falls back to stallName when stallsName is null or empty. For
     * example, with stallName "A" and stallsName "B" this returns "B".
     */
    public String getStallName() {
        return TextUtils.isEmpty(stallsName) ? stallName : stallsName;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    /**
     * Mirror of getStallName with the preference reversed: with stallName "A" and stallsName "B"
     * this returns "A". Both names return the same value whenever only one field is set.
     */
    public String getStallsName() {
        return TextUtils.isEmpty(stallName) ? stallsName : stallName;
    }

    public void setStallsName(String stallsName) {
        this.stallsName = stallsName;
    }
}
