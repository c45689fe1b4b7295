/*
 * Wraps the product's service list and parses it from a JSON response into ResultData like the
 * other IApiNetMode beans, returning null if parsing throws.
 */
package com.valnonia.merchdetail.bean;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;

import java.util.ArrayList;

/**
 * 商品服务列表
 */

public class MerchSeversList implements IApiNetMode<MerchSeversList> {

    /**
     * Gson fills rows from whichever of rows, infos, userAddress, coupons or merchandises appears,
     * so one shape serves responses that name the list differently.
     */
    @SerializedName(value = "rows", alternate = {"infos", "userAddress", "coupons", "merchandises"})
    ArrayList<MerchServer> rows;

    @Override
    public ResultData<MerchSeversList> parseNetworkResponse(String response, int id) {

        ResultData<MerchSeversList> data = null;
        try {
            data = ApiClient.<ResultData<MerchSeversList>>parseFromJson(response, new TypeToken<ResultData<MerchSeversList>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


}
