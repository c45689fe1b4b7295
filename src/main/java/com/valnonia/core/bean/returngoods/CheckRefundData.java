/*
 * Carries the answer to a refund check (a message, an integer flag and a refund id) and turns a
 * raw JSON response body into a ResultData holding one of these by passing a Gson type token to
 * ApiClient.parseFromJson.
 */
package com.valnonia.core.bean.returngoods;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class CheckRefundData implements IApiNetMode<CheckRefundData>{

    private String message;

    private int isRefund;

    /**
     * Starts as an empty string rather than null, so the getter returns a non-null value until a
     * setter replaces it.
     */
    private String soRefundId = "";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }


    public String getSoRefundId() {
        return soRefundId;
    }

    public void setSoRefundId(String soRefundId) {
        this.soRefundId = soRefundId;
    }

    @Override
    public ResultData<CheckRefundData> parseNetworkResponse(String response, int id) {
        ResultData<CheckRefundData> bd = null;
        try {
            Type type = new TypeToken<ResultData<CheckRefundData>>() {}.getType();
            // Any failure in parsing or in the cast is printed and swallowed, so the method
            // returns null and callers must check for it.
            bd = (ResultData)ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bd;
    }
}
