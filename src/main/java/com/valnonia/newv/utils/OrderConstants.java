/*
 * Integer codes for order status filters: 0 for all orders and 1 to 6 for successive order stages.
 */
package com.valnonia.newv.utils;

/**
 * 描述：订单审核的常量
 */
public class OrderConstants {
    /**
     * 全部訂單
     */
    public final static int TYPE_ALL = 0;
    /**
     * 买家待付款
     */
    public final static int TYPE_BUYER_TO_PAY = 1;
    /**
     * 已付款待發貨;買家已提交，賣家未處理
     */
    public final static int TYPE_BUYER_PAYED_NO_SEND = 2;

    /**
     * 已付款待取货;买家已提交，卖家已备货
     */
    public final static int TYPE_BUYER_PAYED_BUYER_TAKE = 3;
    /**
     * 退货/退款审核中
     */
    public final static int TYPE_REFUND_RETURN = 4;
    /**
     * 销售成功
     */
    public final static int TYPE_SALE_SUCCESS = 5;
    /**
     * 交易关闭
     */
    public final static int TYPE_SALE_CLOSE = 6;

    /**
     * Breaks the consecutive 0 to 6 run with a value of 10, so checks for it must compare against
     * this constant rather than a range.
     */
    public final static int TYPE_BUYER_PAYED_SELLER_SENDED = 10;

}
