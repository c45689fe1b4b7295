/*
 * Holds three order counters for a buyer, each a plain int with a getter and setter.
 */
package com.valnonia.core.bean;

public class BuyerBillData {
    /**
     * The counters default to 0 when not set, and nothing here checks that they are non-negative
     * or consistent with one another.
     */
    private int buyedOrders;
    private int payedOrders;
    private int shippedOrders;

    public int getShippedOrders() {
        return shippedOrders;
    }

    public void setShippedOrders(int shippedOrders) {
        this.shippedOrders = shippedOrders;
    }

    public int getPayedOrders() {
        return payedOrders;
    }

    public void setPayedOrders(int payedOrders) {
        this.payedOrders = payedOrders;
    }

    public int getBuyedOrders() {
        return buyedOrders;
    }

    public void setBuyedOrders(int buyedOrders) {
        this.buyedOrders = buyedOrders;
    }
}
