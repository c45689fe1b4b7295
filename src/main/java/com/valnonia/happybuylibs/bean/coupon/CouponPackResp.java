/*
 * Response bean with three strings named coupon, scratchcard and voucher plus the integer
 * scratchcardNum. It parses a JSON response into ResultData<CouponPackResp> through ApiClient.
 */
package com.valnonia.happybuylibs.bean.coupon;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class CouponPackResp implements IApiNetMode<CouponPackResp> {

    private String coupon;
    private String scratchcard;

    private String voucher;

    private int scratchcardNum;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getScratchcard() {
        return scratchcard;
    }

    public void setScratchcard(String scratchcard) {
        this.scratchcard = scratchcard;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public int getScratchcardNum() {
        return scratchcardNum;
    }

    public void setScratchcardNum(int scratchcardNum) {
        this.scratchcardNum = scratchcardNum;
    }

    @Override
    public ResultData<CouponPackResp> parseNetworkResponse(String response, int errorCode) {
        ResultData<CouponPackResp> couponPackRespResultData = null;
        try {
            couponPackRespResultData = ApiClient.parseFromJson(response,new TypeToken<ResultData<CouponPackResp>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return couponPackRespResultData;
    }
}
