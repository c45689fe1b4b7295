package com.valnonia.market.bean;


import com.valnonia.core.bean.market.CheckObject;
/**
 * 支付方式
 */
public class PayTypes extends CheckObject {

}
