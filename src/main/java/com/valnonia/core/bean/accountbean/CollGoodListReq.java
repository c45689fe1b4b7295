/*
 * Plain request holder with one string field and two int fields, each with a getter and setter. It
 * has no logic of its own, and the ints stay 0 until set.
 */
package com.valnonia.core.bean.accountbean;

public class CollGoodListReq {
    private String uc_to;
    private int sy_pa;
    private int sy_si;

    public String getUc_to() {
        return uc_to;
    }

    public void setUc_to(String uc_to) {
        this.uc_to = uc_to;
    }

    public int getSy_pa() {
        return sy_pa;
    }

    public void setSy_pa(int sy_pa) {
        this.sy_pa = sy_pa;
    }

    public int getSy_si() {
        return sy_si;
    }

    public void setSy_si(int sy_si) {
        this.sy_si = sy_si;
    }
}
