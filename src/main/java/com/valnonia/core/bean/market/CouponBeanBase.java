/*
 * Wraps a list of CouponBean items, read through its only accessor.
 */
package com.valnonia.core.bean.market;

import java.util.ArrayList;

public class CouponBeanBase {
    private ArrayList<CouponBean> coupons;

    public ArrayList<CouponBean> getCoupons() {
        return coupons;
    }
}
