/*
 * Holds an order's id, code, total, product name and payment method as decoded from a JSON reply,
 * and turns them into the string map a payment screen takes. parseNetworkResponse yields the
 * ResultData, and getPayParams then reads the same fields.
 */
package com.valnonia.curtain.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.utils.MoneyUtils;

import java.util.HashMap;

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

    /**
     * The soId accessors read and write the orderId field; there is no separate soId field.
     */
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

    /** What the payment screen (PayTypeShowActivity) takes for this curtain order; the amount is the server's. */
    public HashMap<String, String> getPayParams() {
        // Builds a new map on every call with five entries. soCode and orderId become decimal
        // strings, so soCode 1024 gives "1024", and totalMoney is formatted by
        // MoneyUtils.rahToStrNtelligent. orderPaymentMethod and productName are not included.
        HashMap<String, String> params = new HashMap<>();
        params.put("totalMoney", MoneyUtils.rahToStrNtelligent(totalMoney));
        params.put("code", String.valueOf(soCode));
        // Both flags are the literal string "true" rather than booleans, because every value in
        // the map must be a String.
        params.put("curtainOrder", "true");
        params.put("isCancelBack", "true");
        params.put("id", String.valueOf(orderId));
        return params;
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
