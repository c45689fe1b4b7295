/*
 * Serializable value holder with one double field and two long fields, each read and written only
 * through its own getter and setter; being Serializable lets instances pass through Java
 * serialization.
 */
package com.valnonia.store.quickrelease;

import java.io.Serializable;

public class SubmitAttriItem implements Serializable{

    private double s_p;
    private long s_i;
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
