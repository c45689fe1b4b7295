/*
 * Holds one sales total as a double fee, together with a date stored as a long.
 */
package com.valnonia.core.bean.easybox;

public class BoxTotalSaleItemBean {
    private double fee;
    private long date;

    public double getFee() {
        return fee;
    }

    public long getDate() {
        return date;
    }
}
