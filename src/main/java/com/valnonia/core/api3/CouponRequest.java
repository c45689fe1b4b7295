/*
 * Requests the coupon usage list by posting type, paging values and uc_to to one endpoint, with
 * the reply going to the inherited listener.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.contract.IntegrityCouponApi;

import java.util.HashMap;

/**
 * 优惠券的
 */
public class CouponRequest extends ApiBase implements IntegrityCouponApi {

    public CouponRequest(UiCallback callback) {
        super(callback);
    }

    @Override
    public void getIntegrityCouponList(int co_ty, int sy_pa, int sy_si, String uc_to) {
        // The three ints become decimal strings, so type 1, page 2, size 20 send "1", "2" and
        // "20"; uc_to is put exactly as passed.
        HashMap<String, String> map = new HashMap<>();
        map.put("sy_pa",String.valueOf(sy_pa));
        map.put("sy_si",String.valueOf(sy_si));
        map.put("co_ty",String.valueOf(co_ty));
        map.put("uc_to",uc_to);
        ApiClient.post("https://app.mall.example/api/coupon/usage.json",map,listener);
    }

}
