/*
 * Holds the product detail text and the disclaimer text, parsed from a JSON response into
 * ResultData in the same way as the other IApiNetMode beans: Gson through ApiClient, with null
 * returned when parsing fails.
 */
package com.valnonia.merchdetail.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

/**
 * 商品的详情和免责声明
 */

public class MerchDiscriptionAndDisclaimer implements IApiNetMode<MerchDiscriptionAndDisclaimer> {

    /**
     * 免责声明
     */
    private String merchDisclaimer;
    /**
     * 商品详情
     */
    private String merchDetail;

    public String getMerchDisclaimer() {
        return merchDisclaimer;
    }

    public void setMerchDisclaimer(String merchDisclaimer) {
        this.merchDisclaimer = merchDisclaimer;
    }

    public String getMerchDetail() {
        return merchDetail;
    }

    public void setMerchDetail(String merchDetail) {
        this.merchDetail = merchDetail;
    }




    @Override
    public ResultData<MerchDiscriptionAndDisclaimer> parseNetworkResponse(String response, int id) {

        ResultData<MerchDiscriptionAndDisclaimer> data = null;
        try {
            // TypeToken captures ResultData<MerchDiscriptionAndDisclaimer> so the nested payload
            // is deserialized into this class; any exception is printed and swallowed.
            data = ApiClient.<ResultData<MerchDiscriptionAndDisclaimer>>parseFromJson(response, new TypeToken<ResultData<MerchDiscriptionAndDisclaimer>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


}
