package com.valnonia.core.bean.businessherper;

public class SaleReviewListItem {
    private int averageSale;
    private String dateTime;

    public int getAverageSale() {
        return averageSale;
    }

    public String getDateTime() {
        return dateTime;
    }
}
