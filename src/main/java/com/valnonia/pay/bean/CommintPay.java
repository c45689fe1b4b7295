/*
 * Holds the result of a submitted payment (order code, status, success date and traded amount),
 * filled by parsing a JSON reply into a ResultData of this type. It has no constructor of its own,
 * so unset fields stay null or 0 until the parser or a setter fills them.
 */
package com.valnonia.pay.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class CommintPay implements IApiNetMode<CommintPay> {

    private String orderCode;
    private int orderStatus;
    private String successDate;
    private double tradeAmount;

    /**
     * Passes a TypeToken so the generic ResultData<CommintPay> survives erasure. Any exception is
     * printed and turned into a null result, so callers must check for null.
     */
    @Override
    public ResultData<CommintPay> parseNetworkResponse(String response, int id) {
        ResultData<CommintPay> ret;
        try {
            ret = ApiClient.parseFromJson(response, new TypeToken<ResultData<CommintPay>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getSuccessDate() {
        return successDate;
    }

    public void setSuccessDate(String successDate) {
        this.successDate = successDate;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }
}
