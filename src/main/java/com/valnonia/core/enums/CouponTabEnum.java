/*
 * Coupon tab kinds numbered 0 to 2 in declaration order; intValue gives the number and toString
 * gives it as text.
 */
package com.valnonia.core.enums;

/**
 * Function:优惠券Tab类型
 */

public enum CouponTabEnum {
    /**
     * 我领取的
     */
    RECEIVE_COUPON(0),
    /**
     * 券领取中心
     */
    GET_COUPON(1),
    /**
     * 我的已使用/过期
     */
    USE_COUPON(2);

    private int type;

    CouponTabEnum(int codeType) {
        type = codeType;
    }

    public int intValue() {
        return type;
    }

    @Override
    public String toString() {
        return String.valueOf(type);
    }
}
