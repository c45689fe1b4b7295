/*
 * Carries five integer coupon counters from the server (canUseNum, canNotUseNum, expired, hasUse,
 * noUse). It also parses a raw JSON response into this type, wrapped in ResultData.
 */
package com.valnonia.happybuylibs.bean.coupon;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class CouponNumbersEntity implements IApiNetMode<CouponNumbersEntity> {

    private int canUseNum;
    private int canNotUseNum;
    private int expired;
    private int hasUse;
    private int noUse;

    public int getCanUseNum() {
        return canUseNum;
    }

    public void setCanUseNum(int canUseNum) {
        this.canUseNum = canUseNum;
    }

    public int getCanNotUseNum() {
        return canNotUseNum;
    }

    public void setCanNotUseNum(int canNotUseNum) {
        this.canNotUseNum = canNotUseNum;
    }

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public int getHasUse() {
        return hasUse;
    }

    public void setHasUse(int hasUse) {
        this.hasUse = hasUse;
    }

    public int getNoUse() {
        return noUse;
    }

    public void setNoUse(int noUse) {
        this.noUse = noUse;
    }

    @Override
    public ResultData<CouponNumbersEntity> parseNetworkResponse(String response, int errorCode) {
        ResultData<CouponNumbersEntity> couponNumbersEntityResultData = null;
        try {
             couponNumbersEntityResultData = ApiClient.parseFromJson(response,new TypeToken<ResultData<CouponNumbersEntity>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return couponNumbersEntityResultData;
    }
}
