/*
 * Supplies the order ID and cancel type to the cancel presenter and receives its results.
 */
package com.valnonia.happybuy.order;

import com.valnonia.happybuylibs.bean.order.CancelInfo;

public interface CancelOrderCallback {

    void cancelSuccess(String orderId, CancelInfo info);

    void showCustomerServiceDialog(String message);

    String getOrderId();

    int getType();


}
