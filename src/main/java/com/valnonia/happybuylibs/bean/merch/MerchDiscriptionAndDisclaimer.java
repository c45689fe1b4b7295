/*
 * Holds two text fields, a disclaimer and a description, filled by parsing a ResultData-wrapped
 * JSON reply.
 */
package com.valnonia.happybuylibs.bean.merch;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.lang.reflect.Type;

public class MerchDiscriptionAndDisclaimer implements IApiNetMode<MerchDiscriptionAndDisclaimer> {


    //商品免责声明
    private String merchDisclaimer;
    //商品描述信息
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
        // Returns a new ResultData built from the reply rather than filling this instance, with
        // the generic type captured by a Gson TypeToken. Any exception is printed and turned into
        // a null result, and id is ignored.
        ResultData<MerchDiscriptionAndDisclaimer> tData = null;
        try {
            Type type = new TypeToken<ResultData<MerchDiscriptionAndDisclaimer>>() {
            }.getType();
            tData = (ResultData<MerchDiscriptionAndDisclaimer>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tData;
    }
}
