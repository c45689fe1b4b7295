/*
 * Order states numbered 0 to 8. toString gives the number as text for parsing by getOrderStatus,
 * and getRequestParam gives a separate number for requests. The two numbers agree for most states
 * but not all, so intValue must not be used where getRequestParam is expected.
 */
package com.valnonia.core.enums;

import android.text.TextUtils;

/**
 * Function:订单状态枚举
 */

public enum OrderStatusEnum {

    /**
     * 全部
     */
    ALL(0),
    /**
     * 待付款
     */
    TO_PAY(1),
    /**
     * 待发货
     */
    TO_SEND(2),
    /**
     * 待收货
     */
    TO_CONFIRM(3),
    /**
     * 拒绝
     */
    IN_REJECT(4),
    /**
     * 交易成功
     */
    SUCCESS(5),
    /**
     * 交易关闭
     */
    CLOSE(6),
    /**
     * 仅供退款请求时候使用
     */
    HISTORY(7),

    /**
     * 待修改价格
     */
    EDIT_PRICE(8),

    ;


    private int mValue;

    OrderStatusEnum(int value) {
        mValue = value;
    }

    public int intValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }


    /**
     * SUCCESS maps to 4, CLOSE to 5, and HISTORY and IN_REJECT to 0; every other state sends its
     * own value, e.g. TO_SEND sends 2. SUCCESS therefore sends the number that IN_REJECT holds as
     * its own value.
     */
    public int getRequestParam() {
        return this == SUCCESS ? 4 : (this == CLOSE ? 5 : ((this == HISTORY || this == IN_REJECT) ? 0 : mValue));
    }

    /**
     * Null, empty or unmatched text falls back to TO_PAY; for example "9" gives TO_PAY.
     */
    public static OrderStatusEnum getOrderStatus(String status) {
        OrderStatusEnum orderStatus = TO_PAY;
        return getOrderStatus(status, orderStatus);
    }

    /**
     * Each constant's number is distinct, so the order of the checks does not change the result;
     * "5" gives SUCCESS and "0" gives ALL.
     */
    public static OrderStatusEnum getOrderStatus(String status, OrderStatusEnum orderStatus) {
        if (!TextUtils.isEmpty(status)) {
            if (status.equalsIgnoreCase(CLOSE.toString())) {
                orderStatus =  CLOSE;
            } else if (status.equalsIgnoreCase(SUCCESS.toString())) {
                orderStatus =  SUCCESS;
            }
            else if (status.equalsIgnoreCase(IN_REJECT.toString())) {
                orderStatus =  IN_REJECT;
            }
            else if (status.equalsIgnoreCase(TO_PAY.toString())) {
                orderStatus =  TO_PAY;
            }
            else if (status.equalsIgnoreCase(HISTORY.toString())) {
                orderStatus =  HISTORY;
            }
            else if (status.equalsIgnoreCase(TO_CONFIRM.toString())) {
                orderStatus =  TO_CONFIRM;
            }
            else if (status.equalsIgnoreCase(TO_SEND.toString())) {
                orderStatus =  TO_SEND;
            }
            else if (status.equalsIgnoreCase(ALL.toString())) {
                orderStatus =  ALL;
            }
            else if (status.equalsIgnoreCase(EDIT_PRICE.toString())) {
                orderStatus =  EDIT_PRICE;
            }
        }
        return orderStatus;
    }
}
