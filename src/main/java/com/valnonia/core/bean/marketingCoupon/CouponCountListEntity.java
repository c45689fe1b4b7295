/*
 * Wraps a list of per-use-type unused-coupon counts, which is null until set. toString prints each
 * element through the element's own toString.
 */
package com.valnonia.core.bean.marketingCoupon;

import java.util.List;

/**
 * 未使用的优惠券的统计信息列表
 */

public class CouponCountListEntity {
   List<CouponCountEntity> couponUnusedCounts;

    public List<CouponCountEntity> getCouponUnusedCounts() {
        return couponUnusedCounts;
    }

    public void setCouponUnusedCounts(List<CouponCountEntity> couponUnusedCounts) {
        this.couponUnusedCounts = couponUnusedCounts;
    }

    @Override
    public String toString() {
        return "CouponCountListEntity{" +
                "couponUnusedCounts=" + couponUnusedCounts +
                '}';
    }
}
