package com.valnonia.happybuy.order;

/**
 * Order actions, each named by order state and the action taken in that state.
 */
public enum OrderPresenterType {

    /**
     *   未支付 取消
     * */
    UNPAY_CANCEL,
    /**
     *   未支付 支付
     * */
    UNPAY_PAY,
    /**
     *   未发货 申请退款
     * */
    UNSEND_REFUND,
    /**
     *   未发货 取消
     * */
    UNSEND_CANCEL,
    /**
     *   待收货 确认收货
     * */
    UNRECEIPT_RECEIPT,
    /**
     *   待收货 支付运费
     * */
    UNRECEIPT_PAY,
    /**
     *   已完成/退货 退货
     * */
    SUCCESS_RETURNS,
    /**
     *   已完成/退货 再次购买
     * */
    SUCCESS_BUY_AGAIN,
    /**
     *   已完成/退货 退货详情
     * */
    SUCCESS_RETURNS_DETAILS
}
