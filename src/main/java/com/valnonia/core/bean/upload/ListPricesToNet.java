/*
 * Pairs a long and a double; UploadMerchInfo holds a list of these in its stepPrices field.
 */
package com.valnonia.core.bean.upload;

public class ListPricesToNet {

    private long s_s;
    private double s_p;

    public long getS_s() {
        return s_s;
    }

    public void setS_s(long s_s) {
        this.s_s = s_s;
    }

    public double getS_p() {
        return s_p;
    }

    public void setS_p(double s_p) {
        this.s_p = s_p;
    }
}
