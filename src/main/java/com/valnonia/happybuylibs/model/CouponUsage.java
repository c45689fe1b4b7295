/*
 * Groups a long canUseNum, a double realPayMoney and a CouponInfoEntity into one mutable object;
 * the no-argument constructor leaves them at 0, 0.0 and null until the setters fill them.
 */
package com.valnonia.happybuylibs.model;

import com.valnonia.happybuylibs.bean.coupon.CouponInfoEntity;

public class CouponUsage {
    long canUseNum;
    /**
     * Stored as a double, so sums carry binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    double realPayMoney;
    CouponInfoEntity couponInfo;

    public CouponUsage(long canUseNum, double realPayMoney, CouponInfoEntity couponInfo) {
        this.canUseNum = canUseNum;
        this.realPayMoney = realPayMoney;
        this.couponInfo = couponInfo;
    }

    public CouponUsage() {
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }
    public long getCanUseNum() {
        return canUseNum;
    }

    public void setCanUseNum(long canUseNum) {
        this.canUseNum = canUseNum;
    }

    public CouponInfoEntity getCouponInfoEntity() {
        return couponInfo;
    }

    public void setCouponInfoEntity(CouponInfoEntity couponInfo) {
        this.couponInfo = couponInfo;
    }
}
