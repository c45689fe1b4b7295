/*
 * Holds the listener type through which the XiangPay flow reports back whether the order was paid.
 */
package com.valnonia.xiangpay;

/**
 * Callbacks of the XiangPay payment flow.
 */
public class XiangPayCallback {

    /** Told whether the order ended up paid. */
    public interface StateListener {
        void getXiangZhifuState(boolean isPayed);
    }
}
