/*
 * One order within a confirmation; its fields are public and read directly or through three
 * getters.
 */
package com.valnonia.core.bean;

public class OrderItem {
    public double money;
    public String code;
    public int orderType;
    public String id;
    public double productMoney;
    public String stallsName;
    /**
     * Starts at 1 on every new instance instead of the int default of 0.
     */
    public int payIngState = 1;
    public int payType;

    public double getMoney() {
        return money;
    }

    public String getCode() {
        return code;
    }

    public int getOrderType() {
        return orderType;
    }
}
