/*
 * Result of confirming an order: a list of OrderItem entries, money totals, and the parent order's
 * code and id. It parses a raw response into a ResultData that wraps this type. Nothing here is
 * settable, so every value comes from the JSON.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class OrderConfirm implements IApiNetMode<OrderConfirm> {
    /**
     * Each OrderItem keeps its own money and code; this class does not check that the items add up
     * to totalMoney.
     */
    private ArrayList<OrderItem> orders;
    private double totalMoney;
    private double discountMoney;
    private String productName;
    private String parentOrderCode;
    private String parentOrderId;

    public ArrayList<OrderItem> getOrders() {
        return orders;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public String getProductName() {
        return productName;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    @Override
    public ResultData<OrderConfirm> parseNetworkResponse(String response, int id) {
        // Stays null if parseFromJson throws; the exception is only printed, so callers see null
        // rather than an error.
        ResultData<OrderConfirm> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<OrderConfirm>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
