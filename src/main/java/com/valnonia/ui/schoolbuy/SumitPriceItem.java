/*
 * Serializable bean with a double s_p and a long s_s, each read and written through plain getters
 * and setters.
 */
package com.valnonia.ui.schoolbuy;

import java.io.Serializable;

public class SumitPriceItem implements Serializable{

    private double s_p;
    private long s_s;

    public double getS_p() {
        return s_p;
    }

    public void setS_p(double s_p) {
        this.s_p = s_p;
    }

    public long getS_s() {
        return s_s;
    }

    public void setS_s(long s_s) {
        this.s_s = s_s;
    }
}
