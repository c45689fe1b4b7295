/*
 * Flat holder of four strings, a long and a double, each under its short field name, with getters
 * and setters only and no logic beyond them.
 */
package com.valnonia.core.bean.upload;

public class SerialInfoToNet {
    private String ids;
    private long s_n;
    private String a_n;
    private String b_c;

    private String s_a;
    /**
     * s_p is a double and s_n a long, the same types as SerialInfo's price and stock.
     */
    private double s_p;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public long getS_n() {
        return s_n;
    }

    public void setS_n(long s_n) {
        this.s_n = s_n;
    }

    public String getA_n() {
        return a_n;
    }

    public void setA_n(String a_n) {
        this.a_n = a_n;
    }

    public String getB_c() {
        return b_c;
    }

    public void setB_c(String b_c) {
        this.b_c = b_c;
    }

    public double getS_p() {
        return s_p;
    }

    public void setS_p(double s_p) {
        this.s_p = s_p;
    }

    public String getS_a() {
        return s_a;
    }

    public void setS_a(String s_a) {
        this.s_a = s_a;
    }
}
