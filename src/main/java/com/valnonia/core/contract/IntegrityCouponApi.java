package com.valnonia.core.contract;

/**
 * page and pageSize are ints; couponStatus filters the list of usable coupons.
 */
public interface IntegrityCouponApi {

    /**
     * 获取用户可用礼金
     */
    void getIntegrityCouponList(int page, int pageSize, int channelId, String couponStatus);
}
