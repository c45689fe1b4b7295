/*
 * Wraps a list of MyCouponDataEntity objects under couponTypes. The getter returns that same list,
 * which is null until set.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class CouponTypeListData{
    private ArrayList<MyCouponDataEntity> couponTypes;

    public ArrayList<MyCouponDataEntity> getCouponTypes() {
        return couponTypes;
    }

    public void setCouponTypes(ArrayList<MyCouponDataEntity> couponTypes) {
        this.couponTypes = couponTypes;
    }
}
