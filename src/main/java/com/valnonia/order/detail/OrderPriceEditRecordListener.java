/*
 * Callbacks for opening an order item's or delivery fee's price history.
 */
package com.valnonia.order.detail;

public interface OrderPriceEditRecordListener {
    public void merchantRecordInfo(String orderId, String mId);
    public void deliveryFeeInfo(String orderId);
}
