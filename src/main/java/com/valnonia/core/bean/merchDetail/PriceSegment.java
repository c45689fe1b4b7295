/*
 * Describes one quantity tier of a price. minNum and maxNum bound the tier and price is a double,
 * while unit and numSegment can be set but not read here.
 */
package com.valnonia.core.bean.merchDetail;

public class PriceSegment {
    /**
     * The bounds and the segment count are long, so values above the int range still fit.
     */
    private long maxNum;
    private String unit;
    private double price;
    private long numSegment;
    private long minNum;

    public long getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(long maxNum) {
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

    public void setNumSegment(long numSegment) {
        this.numSegment = numSegment;
    }

    public long getMinNum() {
        return minNum;
    }

    public void setMinNum(long minNum) {
        this.minNum = minNum;
    }
}
