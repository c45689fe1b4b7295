/*
 * Callback that receives a payment's status string and its order number.
 */
package com.gardetra.xfbpay;

public interface IXFBPayCallback {
	void payResult(String payStatus, String orderNo);
}
