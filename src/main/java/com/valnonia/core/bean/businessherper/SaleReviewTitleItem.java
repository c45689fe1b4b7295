/*
 * Read-only summary pair: a sale volume and an increase, both doubles.
 */
package com.valnonia.core.bean.businessherper;

public class SaleReviewTitleItem {
    private double saleVolume;
    private double increase;

    public double getSaleVolume() {
        return saleVolume;
    }

    public double getIncrease() {
        return increase;
    }
}
