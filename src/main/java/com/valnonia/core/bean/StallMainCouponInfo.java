/*
 * Read-only coupon definition: name, validity times, type id, amounts and discount. targetValue,
 * parValue and discountMaxPrice arrive as Strings while discount is a double, so the strings must
 * be parsed before any arithmetic.
 */
package com.valnonia.core.bean;

public class StallMainCouponInfo {
    private String name;
    private long startTime;
    private long endTime;
    private int couponTypeId;
    private String targetValue;
    private String parValue;
    private String discountMaxPrice;
    private double discount;
    private int id;

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getCouponTypeId() {
        return couponTypeId;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public String getParValue() {
        return parValue;
    }

    public String getDiscountMaxPrice() {
        return discountMaxPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public int getId() {
        return id;
    }
}
