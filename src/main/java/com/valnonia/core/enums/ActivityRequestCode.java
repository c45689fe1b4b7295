/*
 * Request codes as enum constants, each holding one int returned by intValue and, as decimal text,
 * by toString; for example TO_PAY_WX gives 105 and "105".
 */
package com.valnonia.core.enums;

public enum ActivityRequestCode {

    /**
     * 扫描请求
     */
    SCAN_REQUEST(10),
    /**
     * 去结算Activity
     */
    MERCH_TO_SETTLEMENT(101),
    /**
     * 跳转银联网页支付
     */
    TO_PAY_YL_WEB(103),
    /**
     * 到支付宝支付
     */
    TO_PAY_BAO(107),
    /**
     * 到微信支付
     */
    TO_PAY_WX(105),
    /**
     * 礼品选择实体物品
     */
    GIFT_SUBTRACT_ENTITY(109),
    /**
     * 完善地址校验提交结算，收货地址不存在提醒
     */
    SELECT_GIFT_SETTLEMENT_EXCEPTION(111),
    ;

    private int mCode;

    ActivityRequestCode(int code) {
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
