/*
 * Reports an order-confirm outcome through getters: success, the OrderConfirm on success, and
 * otherwise an error message with an optional code. The constructor used decides which fields are
 * set, and the rest stay null. getErrorCode is therefore null after the two-argument error form,
 * and getOrderConfirm is null on any error.
 */
package com.valnonia.core.model.result;

import com.valnonia.core.bean.OrderConfirm;

public class OrderConfirmResult {
    private boolean success;
    private OrderConfirm orderConfirm;
    private String errorMessage;
    private String errorCode;

    public OrderConfirmResult(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public OrderConfirmResult(boolean success, OrderConfirm orderConfirm) {
        this.success = success;
        this.orderConfirm = orderConfirm;
    }

    /**
     * Takes errorCode before errorMessage. Both are strings, so swapping them compiles without
     * warning.
     */
    public OrderConfirmResult(boolean success, String errorCode, String errorMessage) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public OrderConfirm getOrderConfirm() {
        return orderConfirm;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
