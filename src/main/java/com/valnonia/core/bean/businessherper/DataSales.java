/*
 * Pairs a sales amount with a growth rate for one reporting period. Both are doubles that start at
 * 0.0.
 */
package com.valnonia.core.bean.businessherper;

public class DataSales {
    double saleVolume;  //销售额
    double increase;//增长率

    public double getIncrease() {
        return increase;
    }

    public void setIncrease(double increase) {
        this.increase = increase;
    }

    public double getSaleVolume() {
        return saleVolume;
    }

    public void setSaleVolume(double saleVolume) {
        this.saleVolume = saleVolume;
    }
}
