/*
 * Two read-only doubles; e.g. amount 100 with minusAmount 10 reads as 10 off once 100 is reached.
 */
package com.valnonia.happybuylibs.bean.cart;

/**
 * One full-cut rule of a cart activity: at amount (money or pieces) minusAmount is taken off.
 */
public class CartFullCutRuleEntity {
    private double amount;
    private double minusAmount;

    public double getAmount() {
        return amount;
    }

    public double getMinusAmount() {
        return minusAmount;
    }
}
