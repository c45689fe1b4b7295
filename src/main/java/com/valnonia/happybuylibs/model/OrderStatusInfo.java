/*
 * Mutable pair of an int status and the String order id it belongs to, both set in the constructor
 * and replaceable through setters.
 */
package com.valnonia.happybuylibs.model;

public class OrderStatusInfo {
    int status;
    String orderId;

    public OrderStatusInfo(int status, String orderId) {
        this.status = status;
        this.orderId = orderId;
    }
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
