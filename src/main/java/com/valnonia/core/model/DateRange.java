/*
 * Keeps a start and an end date as strings, set once by the constructor. Nothing here checks their
 * format or that the start comes before the end.
 */
package com.valnonia.core.model;

public class DateRange {
    private String startDate;
    private String endDate;

    public DateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
