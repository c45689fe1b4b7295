/*
 * Holds a server answer about remaining workload: a numeric amount, a tip text and an int useable
 * flag. parseNetworkResponse turns the raw JSON into ResultData<RequiredTime>. Being Serializable,
 * the object can be stored or passed as a whole.
 */
package com.valnonia.curtain.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.io.Serializable;
import java.lang.reflect.Type;

public class RequiredTime implements IApiNetMode<RequiredTime>, Serializable {

    private double leftWorkload;
    private String leftWorkloadTip;
    /**
     * useable is an int rather than a boolean, and nothing here checks its value.
     */
    private int useable;

    public double getLeftWorkload() {
        return leftWorkload;
    }

    public void setLeftWorkload(double leftWorkload) {
        this.leftWorkload = leftWorkload;
    }

    public String getLeftWorkloadTip() {
        return leftWorkloadTip;
    }

    public void setLeftWorkloadTip(String leftWorkloadTip) {
        this.leftWorkloadTip = leftWorkloadTip;
    }

    public int getUseable() {
        return useable;
    }

    public void setUseable(int useable) {
        this.useable = useable;
    }

    @Override
    public ResultData<RequiredTime> parseNetworkResponse(String response, int id) {
        // Returns null when parsing throws, since the exception is only printed and not passed on.
        ResultData<RequiredTime> queryQuotationRespData = null;
        try {
            Type type = new TypeToken<ResultData<RequiredTime>>() {
            }.getType();
            queryQuotationRespData = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryQuotationRespData;
    }
}
