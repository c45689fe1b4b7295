/*
 * Describes a stall attached to a coupon by logo, name, main business, address and id, plus the
 * list of CouponMerchandiseDtoListBean entries for that stall. All fields are read-only here, and
 * the list getter returns the stored list itself, so changes made to it show through.
 */
package com.valnonia.core.bean.marketingCoupon;

import java.util.List;

public class CouponStallDtosBean {
    private String storeLogo;
    private String stallName;
    private String mainBusiness;
    private String address;
    private List<CouponMerchandiseDtoListBean> couponMerchandiseDtoList;
    private String stallId;

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStallName() {
        return stallName;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public String getAddress() {
        return address;
    }

    public List<CouponMerchandiseDtoListBean> getCouponMerchandiseDtoList() {
        return couponMerchandiseDtoList;
    }

    public String getStallId() {
        return stallId;
    }
}
