/*
 * Result of a coupon selection query: usable and unusable counts, an integer type, and the coupons
 * themselves as CouponInfoEntity objects. It parses the response into
 * ResultData<CouponSelectListEntity>.
 */
package com.valnonia.happybuylibs.bean.coupon;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class CouponSelectListEntity implements IApiNetMode<CouponSelectListEntity> {
    private int canUseNum;
    private int canNotUseNum;
    private int type;
    /**
     * Each element is a full CouponInfoEntity, so it also carries the checked and expanded UI
     * flags and can be parcelled on its own.
     */
    private ArrayList<CouponInfoEntity> propCoupon;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<CouponInfoEntity> getPropCoupon() {
        return propCoupon;
    }

    public void setPropCoupon(ArrayList<CouponInfoEntity> propCoupon) {
        this.propCoupon = propCoupon;
    }

    @Override
    public ResultData<CouponSelectListEntity> parseNetworkResponse(String response, int errorCode) {
        ResultData<CouponSelectListEntity> couponSelectListEntityResultData = null;
        try {
            couponSelectListEntityResultData = ApiClient.parseFromJson(response,new TypeToken<ResultData<CouponSelectListEntity>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return couponSelectListEntityResultData;
    }


}
