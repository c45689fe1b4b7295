/*
 * Pairs an unused and a used list of CouponBean. Neither list is created here, so each getter
 * returns null until its list is assigned.
 */
package com.valnonia.core.bean.bill;

import java.io.Serializable;
import java.util.ArrayList;

public class Coupons implements Serializable {

    private ArrayList<CouponBean> unused;
    private ArrayList<CouponBean> used;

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
}
