package com.valnonia.core.bean.easybox;

public class BoxTotalSaleItemBean {
    private double fee;
    private String date;

    public double getFee() {
        return fee;
    }

    public String getDate() {
        return date;
    }
}
