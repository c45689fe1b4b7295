/*
 * Plain holder for a day count and an int marker named isSelecte, with no parsing or parcelling of
 * its own.
 */
package com.valnonia.core.bean.store;

public class DayInfos {
    private long days;
    int isSelecte;
    public int getIsSelecte() {
        return isSelecte;
    }

    public void setIsSelecte(int isSelecte) {
        this.isSelecte = isSelecte;
    }


    public long getDays() {
        return days;
    }

    public void setDays(long days) {
        this.days = days;
    }

}
