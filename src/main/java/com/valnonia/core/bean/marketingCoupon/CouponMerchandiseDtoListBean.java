/*
 * Holds one merchandise entry of a coupon as an image URL and a merchandise id.
 */
package com.valnonia.core.bean.marketingCoupon;

public class CouponMerchandiseDtoListBean {
    private String imgURL;
    private String merchId;

    public String getImgURL() {
        return imgURL;
    }

    public String getMerchId() {
        return merchId;
    }
}
