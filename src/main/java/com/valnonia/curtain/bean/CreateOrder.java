package com.valnonia.curtain.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class CreateOrder implements IApiNetMode<CreateOrder> {

    private long orderId;
    private long soCode;
    private double totalMoney;
    private String productName;
    private int orderPaymentMethod;

    public int getOrderPaymentMethod() {
        return orderPaymentMethod;
    }

    public void setOrderPaymentMethod(int orderPaymentMethod) {
        this.orderPaymentMethod = orderPaymentMethod;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getSoCode() {
        return soCode;
    }

    public void setSoCode(long soCode) {
        this.soCode = soCode;
    }

    public long getSoId() {
        return orderId;
    }

    public void setSoId(long orderId) {
        this.orderId = orderId;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public ResultData<CreateOrder> parseNetworkResponse(String response, int id) {

        ResultData<CreateOrder> resultData = null;
        try {
            resultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<CreateOrder>>() {
            }.getType());
        } catch (Exception e) {

            e.printStackTrace();
        }
        return resultData;
    }
}
