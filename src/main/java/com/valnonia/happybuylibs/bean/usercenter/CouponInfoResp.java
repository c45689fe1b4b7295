/*
 * Response bean that holds one coupon description and can build itself from JSON text.
 */
package com.valnonia.happybuylibs.bean.usercenter;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

/**
 * 优惠券信息响应
 */

public class CouponInfoResp implements IApiNetListItemMode<CouponInfoResp> {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public CouponInfoResp parseNetworkResponse(String data, int errorNo) {
        CouponInfoResp obj = null;
        // Builds a new instance from the JSON with Gson through ApiClient instead of filling this
        // one. errorNo is ignored, and any parse exception is printed and gives null.
        try {
            obj = ApiClient.parseFromJson(data, new TypeToken<CouponInfoResp>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
