/*
 * Pairs an order id with a boolean change flag; the constructor's isChange argument fills the
 * change field, which isChange reads back.
 */
package com.valnonia.happybuylibs.model;

public class OrderChangeState {
    private boolean change;
    private String orderId;

    public OrderChangeState(boolean isChange, String orderId) {
        change = isChange;
        this.orderId = orderId;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
