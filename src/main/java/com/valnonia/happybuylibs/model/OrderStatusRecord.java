/*
 * Holds an int status with its String order id; it has the same fields and accessors as
 * OrderStatusInfo, yet is a separate type, so values of one cannot be passed as the other.
 */
package com.valnonia.happybuylibs.model;

public class OrderStatusRecord {
    int status;
    String orderId;

    public OrderStatusRecord(int status, String orderId) {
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
