package com.valnonia.core.bean.order;

public class OrderPriceEditInfo {
    private long createTime;
    private double pricePrev;
    private double price;

    public long getCreateTime() {
        return createTime;
    }

    public double getPricePrev() {
        return pricePrev;
    }

    public double getPrice() {
        return price;
    }
}
