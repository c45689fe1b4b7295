/*
 * Describes a payment about to be made: the bound card, a business number, the gateway, the order
 * code and the amount. Instances come from a JSON reply parsed into a ResultData of this type, or
 * are built with the setters. Numeric fields default to 0 and strings to null when not set.
 */
package com.valnonia.pay.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class FrontPayBean implements IApiNetMode<FrontPayBean> {
    private long bindCardId;
    private String businessNo;
    private long gatewayId;
    private String orderCode;
    private double tradeAmount;

    /**
     * The TypeToken preserves ResultData<FrontPayBean> despite erasure. On any exception the trace
     * is printed and null is returned, so the caller decides how to report the failure.
     */
    @Override
    public ResultData<FrontPayBean> parseNetworkResponse(String response, int id) {
        ResultData<FrontPayBean> ret;
        try {
            ret = ApiClient.parseFromJson(response, new TypeToken<ResultData<FrontPayBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    public long getBindCardId() {
        return bindCardId;
    }

    public void setBindCardId(long bindCardId) {
        this.bindCardId = bindCardId;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public long getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(long gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }
}
