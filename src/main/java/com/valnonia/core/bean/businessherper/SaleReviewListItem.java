package com.valnonia.core.bean.businessherper;

public class SaleReviewListItem {
    private double averageSale;
    private String dateTime;

    public double getAverageSale() {
        return averageSale;
    }

    public String getDateTime() {
        return dateTime;
    }
}
