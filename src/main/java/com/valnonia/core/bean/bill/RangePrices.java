package com.valnonia.core.bean.bill;

public class RangePrices {
    private double price;
    private int quantity;

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
