package com.valnonia.core.bean.businessherper;

/**
 * Description：客户单价提报
 */

public class GuestUnitPriceReport {

}
