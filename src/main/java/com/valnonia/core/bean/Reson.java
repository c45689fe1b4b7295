package com.valnonia.core.bean;

import com.valnonia.core.bean.market.CheckObject;

/**
 * @说明: 退款原因bean
 */
public class Reson extends CheckObject {

}
