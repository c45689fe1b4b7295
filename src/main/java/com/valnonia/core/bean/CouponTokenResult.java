/*
 * Holds a coupon lookup result: a result code, a message, a person count, a coupon id and the
 * coupon activity as a CouponBean.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.bill.CouponBean;

public class CouponTokenResult implements IApiNetMode<CouponTokenResult> {
    private int result;
    private String msg;
    private int personNum;
    private int couponId;
    private CouponBean couponActivity;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public int getPersonNum() {
        return personNum;
    }

    public int getCouponId() {
        return couponId;
    }

    public CouponBean getCouponActivity() {
        return couponActivity;
    }

    @Override
    public ResultData<CouponTokenResult> parseNetworkResponse(String response, int id) {
        ResultData<CouponTokenResult> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<CouponTokenResult>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
