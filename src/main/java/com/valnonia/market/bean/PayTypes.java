package com.valnonia.market.bean;

/**
 * 支付方式
 */
public class PayTypes extends CheckObject {

}
