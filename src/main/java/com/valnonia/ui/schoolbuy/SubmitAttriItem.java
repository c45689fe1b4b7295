/*
 * Serializable bean holding s_i and s_n as longs and s_p as a double, each with a plain getter and
 * setter and no checks.
 */
package com.valnonia.ui.schoolbuy;

import java.io.Serializable;

/**
 * <p>表属性、价格的一个条目</p>
 */

public class SubmitAttriItem implements Serializable{

    private long s_i;
    private double s_p;
    private long s_n;

    public double getS_p() {
        return s_p;
    }

    public void setS_p(double s_p) {
        this.s_p = s_p;
    }

    public long getS_i() {
        return s_i;
    }

    public void setS_i(long s_i) {
        this.s_i = s_i;
    }

    public long getS_n() {
        return s_n;
    }

    public void setS_n(long s_n) {
        this.s_n = s_n;
    }
}
