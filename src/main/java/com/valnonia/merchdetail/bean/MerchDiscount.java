/*
 * Carries a store's spend-threshold promotion for a product: the supplier id, the amount to reach
 * (fullMoney), the amount taken off (minusMoney), and two allowance strings whose presence signals
 * a voucher. It implements IApiNetMode, so the network layer can pass it a raw JSON response and
 * get back a ResultData that wraps a parsed MerchDiscount.
 */
package com.valnonia.merchdetail.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

/**
 * 商品促销优惠政策
 */

public class MerchDiscount implements IApiNetMode<MerchDiscount> {

    /**
     * 供货商的id
     */
    private String activityStoreId;
    /**
     * 满足钱数
     */
    private double fullMoney;
    /**
     * 减掉的钱数
     */
    private double minusMoney;

    /**
     * 如果有值，表示有商超代金券
     */
    private String shippingCarAllowance;
    /**
     * 如果有值，表示有代金券
     */
    private String storePayAllowance;

    public String getActivityStoreId() {
        return activityStoreId;
    }

    public void setActivityStoreId(String activityStoreId) {
        this.activityStoreId = activityStoreId;
    }

    public double getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(double fullMoney) {
        this.fullMoney = fullMoney;
    }

    public double getMinusMoney() {
        return minusMoney;
    }

    public void setMinusMoney(double minusMoney) {
        this.minusMoney = minusMoney;
    }

    public String getShippingCarAllowance() {
        return shippingCarAllowance;
    }

    public void setShippingCarAllowance(String shippingCarAllowance) {
        this.shippingCarAllowance = shippingCarAllowance;
    }

    public String getStorePayAllowance() {
        return storePayAllowance;
    }

    public void setStorePayAllowance(String storePayAllowance) {
        this.storePayAllowance = storePayAllowance;
    }

    @Override
    public ResultData<MerchDiscount> parseNetworkResponse(String response, int id) {

        // Starts as null, so a malformed response yields null instead of an exception reaching the
        // caller, and callers have to check for it.
        ResultData<MerchDiscount> data = null;
        try {
            // The anonymous TypeToken subclass keeps the full generic type
            // ResultData<MerchDiscount>, which type erasure would otherwise lose, so the nested
            // payload is built as a MerchDiscount.
            data = ApiClient.<ResultData<MerchDiscount>>parseFromJson(response, new TypeToken<ResultData<MerchDiscount>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


}
