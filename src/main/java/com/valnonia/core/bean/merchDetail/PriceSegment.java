package com.valnonia.core.bean.merchDetail;

public class PriceSegment {
    private int maxNum;
    private String unit;
    private double price;
    private int numSegment;
    private long minNum;

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setNumSegment(int numSegment) {
        this.numSegment = numSegment;
    }

    public long getMinNum() {
        return minNum;
    }

    public void setMinNum(long minNum) {
        this.minNum = minNum;
    }
}
