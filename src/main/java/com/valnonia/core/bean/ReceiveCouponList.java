/*
 * One page of coupons held in two read-only lists, platform coupons and stall coupons. A single
 * currentPage and totalSize pair serves both lists.
 */
package com.valnonia.core.bean;

import com.valnonia.core.bean.bill.CouponBean;
import java.util.ArrayList;

public class ReceiveCouponList {
    private ArrayList<CouponBean> platformCoupons;
    private ArrayList<CouponBean> stallCoupons;
    private int currentPage;
    private int totalSize;

    public ArrayList<CouponBean> getPlatformCoupons() {
        return platformCoupons;
    }

    public ArrayList<CouponBean> getStallCoupons() {
        return stallCoupons;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
