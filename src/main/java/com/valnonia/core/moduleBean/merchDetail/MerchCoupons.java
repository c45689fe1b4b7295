/*
 * Coupon offered on a merchandise item, holding the value, the threshold, a discount, time bounds,
 * limits and whether the user can still claim it. Unlike the other response models here, it parses
 * a response straight into a bare MerchCoupons rather than one wrapped in ResultData.
 */
package com.valnonia.core.moduleBean.merchDetail;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

public class MerchCoupons implements IApiNetListItemMode<MerchCoupons> {
    /**
     * The two constants come with their own labels: 1 for full-reduction and 2 for discount.
     */
    public static final int COUPONTYPE_LESS = 1;//满减
    public static final int COUPONTYPE_DISCOUNT = 2;//折扣
    private String couponId;
    private String name;
    private int couponTypeId;
    private double parValue;
    private double targetValue;
    /**
     * Stored as an int in tenths and scaled down only when read through getDiscount.
     */
    private int discount;
    private double discountMaxPrice;
    private String usableRange;
    private String description;
    /**
     * One flag backs two accessor pairs, isCanGet/setCanGet and isIsCanGet/setIsCanGet.
     */
    private boolean canGet;
    private int useType;
    private int limitType;
    /**
     * Start and end of the coupon's window as raw longs; the code applies no unit or conversion.
     */
    private long startTime;
    private long endTime;
    private String couponDescription;
    private int channelType;

    public boolean isCanGet() {
        return canGet;
    }

    public void setCanGet(boolean canGet) {
        this.canGet = canGet;
    }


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
     * Divides the stored int by ten, so a stored 85 reads as 8.5 and 5 reads as 0.5. The setter
     * takes the raw int, so values passed to it are in tenths, not in the scaled form this
     * returns.
     */
    public double getDiscount() {
        return discount / 10d;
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
     * Alias of isCanGet over the same field, so reads and writes through either pair always agree.
     */
    public boolean isIsCanGet() {
        return canGet;
    }


    public void setIsCanGet(boolean isCanGet) {
        this.canGet = isCanGet;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /**
     * The TypeToken names MerchCoupons itself, so the JSON must be the coupon object, not a
     * ResultData envelope. Any parse failure is printed and null is returned. The id argument is
     * ignored.
     */
    @Override
    public MerchCoupons parseNetworkResponse(String response, int id) {
        MerchCoupons merchCoupons = null;
        try {
            merchCoupons = ApiClient.parseFromJson(response, new TypeToken<MerchCoupons>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return merchCoupons;
    }
}
