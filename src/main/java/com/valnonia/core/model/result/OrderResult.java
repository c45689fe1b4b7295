/*
 * Holds an order outcome: success plus either an OrderBean or an error message with an optional
 * code. Each constructor sets only its own fields, leaving the others null.
 */
package com.valnonia.core.model.result;

import com.valnonia.core.bean.OrderBean;

public class OrderResult {
    private boolean success;
    private OrderBean orderBean;
    private String errorMessage;
    private String errorCode;

    public OrderResult(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public OrderResult(boolean success, OrderBean orderBean) {
        this.success = success;
        this.orderBean = orderBean;
    }

    /**
     * The three-argument form takes errorCode before errorMessage. Since both are strings, a swap
     * still compiles.
     */
    public OrderResult(boolean success, String errorCode, String errorMessage) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
