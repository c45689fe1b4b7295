package com.valnonia.newv.pay.bean;

/**
 * The answer to an order state change such as a cancel.
 */
public class OrderStateInfo {
}
