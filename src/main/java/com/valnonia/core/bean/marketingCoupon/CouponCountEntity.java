/*
 * Pairs a coupon use type with the number of unused coupons. Both ints default to 0 until set, and
 * toString prints them on one braced line.
 */
package com.valnonia.core.bean.marketingCoupon;

/**
 * 未使用的优惠券的统计信息
 */

public class CouponCountEntity {
    /**
     * 优惠券使用类型
     */
    private int useType;

    /**
     * 未使用的优惠券数量
     */
    private int unUseCount;

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public int getUnUseCount() {
        return unUseCount;
    }

    public void setUnUseCount(int unUseCount) {
        this.unUseCount = unUseCount;
    }

    @Override
    public String toString() {
        return "CouponCountEntity{" +
                "useType=" + useType +
                ", unUseCount=" + unUseCount +
                '}';
    }
}
