/*
 * Wraps a coupon list response: counts of unused and used coupons plus the coupons themselves.
 * parseNetworkResponse turns the raw JSON into a ResultData carrying this type.
 */
package com.valnonia.core.bean.bill;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NewCouponData implements IApiNetMode<NewCouponData> {

    private int unusedNum;
    private int usedNum;

    private ArrayList<NewCouponBean> coupons;

    public int getUnusedNum() {
        return unusedNum;
    }

    public void setUnusedNum(int unusedNum) {
        this.unusedNum = unusedNum;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    public ArrayList<NewCouponBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(ArrayList<NewCouponBean> coupons) {
        this.coupons = coupons;
    }

    @Override
    public ResultData<NewCouponData> parseNetworkResponse(String json, int statusCode) {
        ResultData<NewCouponData> result = null;
        try {
            // The anonymous TypeToken subclass keeps the full generic type
            // ResultData<NewCouponData>, which plain class literals lose to erasure, so the parser
            // can build the nested list.
            Type t = new TypeToken<ResultData<NewCouponData>>() {
            }.getType();
            result = ApiClient.parseFromJson(json, t);
        } catch (Exception e) {
            // Any parse failure is only printed, and null is returned, so callers must check for
            // null.
            e.printStackTrace();
        }

        return result;
    }
}
