/*
 * Result codes that pair each constant with an int for intValue and its decimal text for toString.
 * SCAN_RESULT holds 10, the same number as ActivityRequestCode.SCAN_REQUEST, while the others are
 * even numbers from 102 to 114.
 */
package com.valnonia.core.enums;

/**
 * Function: 返回码
 */

public enum ActivityResultCode {

    SCAN_RESULT(10),
    /**
     * 结算页面发生错误 返回商品详情
     */
    SETTLEMENT_ERROR(102),
    /**
     * 支付成功
     */
    PAY_SUCCESS(104),
    /**
     * 取消支付
     */
    PAY_CANCEL(106),
    /**
     * 支付失败
     */
    PAY_FAILED(108),
    /**
     * 未知
     */
    PAY_UNKNOWN(110),
    /**
     * 礼品选择实体物品
     */
    GIFT_SUBTRACT_ENTITY(112),
    /**
     * 完善地址校验提交结算，收货地址不存在提醒
     */
    SELECT_GIFT_SETTLEMENT_EXCEPTION(114),

    ;


    private int mCode;

    ActivityResultCode(int code) {
        mCode = code;
    }

    public int intValue() {
        return mCode;
    }

    @Override
    public String toString() {
        return String.valueOf(mCode);
    }
}
