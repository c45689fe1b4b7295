/*
 * Groups a user's coupons into two CouponBean lists, unused and used, each exposed through a plain
 * getter and setter.
 */
package com.valnonia.newv.bill.bean;

import java.util.ArrayList;

public class Coupons {
    private ArrayList<CouponBean> unused;

    public ArrayList<CouponBean> getUnused() {
        return unused;
    }

    public void setUnused(ArrayList<CouponBean> unused) {
        this.unused = unused;
    }

    public ArrayList<CouponBean> getUsed() {
        return used;
    }

    public void setUsed(ArrayList<CouponBean> used) {
        this.used = used;
    }

    private ArrayList<CouponBean> used;

}
