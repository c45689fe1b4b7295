/*
 * Result bean for receiving a scanned coupon, holding discountDes and parentCouponId. It parses
 * the response into ResultData<CouponScanReceiveEntity>.
 */
package com.valnonia.happybuylibs.bean.coupon;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class CouponScanReceiveEntity implements IApiNetMode<CouponScanReceiveEntity> {
    private String discountDes;
    private long parentCouponId;

    public String getDiscountDes() {
        return discountDes;
    }

    public void setDiscountDes(String discountDes) {
        this.discountDes = discountDes;
    }

    public long getParentCouponId() {
        return parentCouponId;
    }

    public void setParentCouponId(long parentCouponId) {
        this.parentCouponId = parentCouponId;
    }

    @Override
    public ResultData<CouponScanReceiveEntity> parseNetworkResponse(String response, int errorCode) {
        ResultData<CouponScanReceiveEntity> couponScanReceiveEntityResultData  = null;
        try {

            couponScanReceiveEntityResultData = ApiClient.parseFromJson(response,new TypeToken<ResultData<CouponScanReceiveEntity>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return couponScanReceiveEntityResultData;
    }
}
