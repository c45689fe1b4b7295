/*
 * Store-level full-reduction offer (spend a threshold, get an amount off) with two allowance
 * strings, plus its own parser for a ResultData-wrapped API response.
 */
package com.valnonia.core.moduleBean.merchDetail;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class MerchDiscount implements IApiNetMode<MerchDiscount> {

    /**
     * Identifies the store activity; the amounts below are plain doubles with no unit stated.
     */
    private String activityStoreId;
    private double fullMoney;
    private double minusMoney;

    /**
     * Kept as strings exactly as received; no parsing or arithmetic is done on them here.
     */
    private String shippingCarAllowance;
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

    /**
     * The TypeToken keeps the generic ResultData<MerchDiscount> type, so the parser can build the
     * inner object. Parse errors are printed and swallowed, and null comes back, so callers need
     * to handle a null result. The id is not used.
     */
    @Override
    public ResultData<MerchDiscount> parseNetworkResponse(String response, int id) {
        ResultData<MerchDiscount> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<MerchDiscount>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
