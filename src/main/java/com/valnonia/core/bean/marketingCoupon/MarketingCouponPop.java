/*
 * Holds a page of coupon stalls (current page, total size, stall list) and parses the ResultData
 * envelope carrying it from JSON.
 */
package com.valnonia.core.bean.marketingCoupon;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class MarketingCouponPop implements IApiNetMode<MarketingCouponPop> {
    private int currentPage;
    private int totalSize;
    /**
     * The fully qualified name is required here. Inside this class the simple name
     * CouponStallDtosBean resolves to the empty nested class below, not the package-level class
     * that has the stall fields.
     */
    private ArrayList<com.valnonia.core.bean.marketingCoupon.CouponStallDtosBean> couponStallDtos;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public ArrayList<com.valnonia.core.bean.marketingCoupon.CouponStallDtosBean> getCouponStallDtos() {
        return couponStallDtos;
    }

    @Override
    public ResultData<MarketingCouponPop> parseNetworkResponse(String response, int id) {
        ResultData<MarketingCouponPop> result = null;
        try {
            // Parse failures print the trace and return null.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<MarketingCouponPop>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static class CouponStallDtosBean {
    }
}
