/*
 * Keeps coupons in two separate lists, platform and stall, and fills both from one
 * ResultData-wrapped JSON reply through parseNetworkResponse.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class GetCouponCenterBean implements IApiNetMode<GetCouponCenterBean> {
    /**
     * Either list is null when its key is missing from the reply, and the two lists are never
     * merged here.
     */
    private ArrayList<CouponDecInfo> platformCoupons;
    private ArrayList<CouponDecInfo> stallCoupons;


    /**
     * Exceptions thrown while parsing are printed and then swallowed, so a malformed body returns
     * null rather than throwing.
     */
    @Override public ResultData<GetCouponCenterBean> parseNetworkResponse(String response, int errorCode) {
        ResultData<GetCouponCenterBean> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<GetCouponCenterBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public ArrayList<CouponDecInfo> getPlatformCoupons() {
        return platformCoupons;
    }

    public void setPlatformCoupons(ArrayList<CouponDecInfo> platformCoupons) {
        this.platformCoupons = platformCoupons;
    }

    public ArrayList<CouponDecInfo> getStallCoupons() {
        return stallCoupons;
    }

    public void setStallCoupons(ArrayList<CouponDecInfo> stallCoupons) {
        this.stallCoupons = stallCoupons;
    }

}
