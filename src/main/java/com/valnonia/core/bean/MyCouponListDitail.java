/*
 * One page of CouponBean entries, with the currentPage and totalSize counters that place the page
 * within the whole result; all three values are read-only.
 */
package com.valnonia.core.bean;

import com.valnonia.core.bean.bill.CouponBean;
import java.util.ArrayList;

public class MyCouponListDitail {
    private ArrayList<CouponBean> coupons;
    private int currentPage;
    private int totalSize;

    public ArrayList<CouponBean> getCoupons() {
        return coupons;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
