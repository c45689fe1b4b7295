/*
 * Models one coupon in a list, with the fields in the comment above plus description, usage and
 * range fields. Unlike the ResultData-based beans, parseNetworkResponse turns the response into a
 * bare MerchCoupons and returns null on any exception. The two constants give the couponTypeId
 * values from the field comment: 1 for reduction coupons, 2 for discount coupons. All getters
 * return the stored field as it is, except getDiscount, which scales its value.
 */
package com.valnonia.merchdetail.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

/**
 "data": {
 "couponId": "红包ID",
 "startTime": "红包使用开始时间",
 "endTime": "红包使用结束时间",
 "couponTypeId": " 优惠券类别  1减免券 2折扣劵",
 "name": "红包名字",
 "parValue": "红包额度面额",
 "targetValue": "红包使用门槛  ",
 "discount": "折扣券折扣",
 "discountMaxPrice": "折扣券优惠上限",
 "canGet": "是否可以领取 true 可以领取，false 不可以领取"
 },
 */
public class MerchCoupons implements IApiNetListItemMode<MerchCoupons> {

    /**
     * Values for couponTypeId; per the comment above the class, discount and discountMaxPrice
     * describe type 2 coupons.
     */
    public static final int COUPONTYPE_LESS=1;
    public static final int COUPONTYPE_DISCOUNT=2;

    private String description;
    private String couponId;
    private long startTime;
    private long endTime;
    private int couponTypeId;
    private String name;
    private double parValue;
    private double targetValue;
    /**
     * Kept as a raw integer and read only through getDiscount, which divides it by ten.
     */
    private int discount;
    private double discountMaxPrice;
    private String couponDescription;
    private int useType;
    private int limitType;
    private String usableRange;
    /**
     * Stays false until set, so an unset coupon reads as not claimable.
     */
    private boolean canGet;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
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

    public void setParValue(double parValue) {
        this.parValue = parValue;
    }

    public double getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(double targetValue) {
        this.targetValue = targetValue;
    }

    /**
     * Returns the stored integer divided by 10.0, so 85 gives 8.5 and 9 gives 0.9; setDiscount
     * takes the undivided integer, so feeding the getter's result back into the setter would not
     * restore the value.
     */
    public double getDiscount() {
        return discount/10.0;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public double getDiscountMaxPrice() {
        return discountMaxPrice;
    }

    public void setDiscountMaxPrice(double discountMaxPrice) {
        this.discountMaxPrice = discountMaxPrice;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public String getUsableRange() {
        return usableRange;
    }

    public void setUsableRange(String usableRange) {
        this.usableRange = usableRange;
    }

    /**
     * Returns canGet, which per the comment above the class is true when the coupon can be
     * claimed.
     */
    public boolean isIsCanGet() {
        return canGet;
    }

    public void setIsCanGet(boolean canGet) {
        this.canGet = canGet;
    }

    /**
     * Parses the whole string as one MerchCoupons, so the response passed in must be a single
     * coupon object and not a list or a wrapped result.
     */
    @Override
    public MerchCoupons parseNetworkResponse(String response, int id) {
        MerchCoupons resultData;
        try {
            Type type = new TypeToken<MerchCoupons>() {
            }.getType();
            resultData = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
            resultData = null;
        }
        return resultData;
    }

}
