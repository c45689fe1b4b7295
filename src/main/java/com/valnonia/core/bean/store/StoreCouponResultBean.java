/*
 * Wraps a list of CouponBean entries from the market package, parsed from a ResultData-wrapped
 * JSON reply. Parsing goes through a Gson TypeToken and ApiClient.parseFromJson.
 */
package com.valnonia.core.bean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.market.CouponBean;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class StoreCouponResultBean implements IApiNetMode<StoreCouponResultBean> {
    private ArrayList<CouponBean> coupons;

    public ArrayList<CouponBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(ArrayList<CouponBean> coupons) {
        this.coupons = coupons;
    }

    @Override
    public ResultData<StoreCouponResultBean> parseNetworkResponse(String response, int id) {
        ResultData<StoreCouponResultBean> data = null;
        try {
            Type dataType = new TypeToken<ResultData<StoreCouponResultBean>>() {}.getType();
            data = ApiClient.parseFromJson(response, dataType);
        } catch (Exception e) { e.printStackTrace();}
        return data;
    }


}
