package com.valnonia.ui.order;

/**
 * 订单状态
 *  1 --待付款
 *  2 --待发货
 *  3 --待收货
 *  4 --处理中
 *  5 --已完成
 *  6 --取消
 *  7 --历史订单
 *
 */
public enum OrderStatusEnum {
    /**
     * Each status carries the numeric code from the list above, from 1 to 7.
     */
    TO_PAY(1),//待付款
    TO_SEND(2),//待发货
    TO_CONFIRM(3),//待收货
    IN_REJECT(4),//处理中
    SUCCESS(5),//交易成功
    CLOSE(6),//取消
    HISTORY(7);//历史订单
    private int mValue;

    OrderStatusEnum(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }

    /**
     * Returns the numeric code as text, e.g. TO_SEND gives "2", not the constant name.
     */
    public String toString() {
        return String.valueOf(mValue);
    }


}
