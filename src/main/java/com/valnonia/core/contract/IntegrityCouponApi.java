package com.valnonia.core.contract;

/**
 * page and pageSize are ints; couponType filters the list of usable coupons.
 */
public interface IntegrityCouponApi {

    /**
     * 获取用户可用礼金
     */
    void getIntegrityCouponList(int couponType, int page, int pageSize, String userId);
}
