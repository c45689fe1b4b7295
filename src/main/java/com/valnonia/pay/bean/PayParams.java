/*
 * Carries the payment parameters the server returns for one payment request, unwrapped from
 * ResultData by parseNetworkResponse, which returns null if parsing throws. Per the class note,
 * one object serves several payment routes. appid, partnerid, prepayid, noncestr, timestamp and
 * sign form one set, orderStr and htmlStr each hold a whole string, and success reports an account
 * payment. A reply usually fills only its route's fields, so readers should check the field they
 * need for null.
 */
package com.valnonia.pay.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

/**
 * 支付参数：微信、支付宝、银联网页支付及账户支付的结果
 */
public class PayParams implements IApiNetMode<PayParams> {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String orderStr;
    private String htmlStr;
    private boolean success;

    @Override
    public ResultData<PayParams> parseNetworkResponse(String response, int id) {
        ResultData<PayParams> mode = null;
        try{
            mode = ApiClient.parseFromJson(response, new TypeToken<ResultData<PayParams>>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return mode;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public String getHtmlStr() {
        return htmlStr;
    }

    public boolean isSuccess() {
        return success;
    }
}
