/*
 * Mutable pair of a price held as a double and a quantity held as an int, both 0 until set.
 */
package com.valnonia.core.bean.store.quickRelease;

public class QuickReleaseSingleProduct {
    private double price;
    private int quantity;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
