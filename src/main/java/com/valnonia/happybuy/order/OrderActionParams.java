/*
 * Holds the parameters of an order action: the presenter type, a code string, and whether the
 * order is a return. All three are set only in the constructor and then only read.
 */
package com.valnonia.happybuy.order;

public class OrderActionParams {

    // 订单类型
    private OrderPresenterType orderType;
    private String code;
    // 是否为退货订单
    private boolean returnFlag = false;

    public OrderActionParams(OrderPresenterType orderType, String code, boolean returnFlag) {
        this.orderType = orderType;
        this.code = code;
        this.returnFlag = returnFlag;
    }

    public OrderPresenterType getOrderType() {
        return orderType;
    }

    public String getCode() {
        return code;
    }

    public boolean isReturn() {
        return returnFlag;
    }
}
