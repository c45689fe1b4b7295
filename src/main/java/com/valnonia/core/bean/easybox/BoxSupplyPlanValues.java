/*
 * Holds a query date string and a fee total. It is Serializable rather than Parcelable, so it fits
 * where java.io serialization is expected. parseNetworkResponse returns the value wrapped in
 * ResultData, not a bare instance.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.io.Serializable;
import java.lang.reflect.Type;

public class BoxSupplyPlanValues implements IApiNetMode<BoxSupplyPlanValues>, Serializable {

    private String queryDate;
    private double rechargedFeeTatol;

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public double getRechargedFeeTatol() {
        return rechargedFeeTatol;
    }

    public void setRechargedFeeTatol(double rechargedFeeTatol) {
        this.rechargedFeeTatol = rechargedFeeTatol;
    }

    /**
     * The anonymous TypeToken keeps the generic argument of ResultData<BoxSupplyPlanValues> at
     * runtime, which a plain class literal would lose. On any exception the trace is printed and
     * null is returned.
     */
    @Override
    public ResultData<BoxSupplyPlanValues> parseNetworkResponse(String response, int requestId) {
        ResultData<BoxSupplyPlanValues> boxSupplyPlanValuesResultData = null;
        try {
            Type type = new TypeToken<ResultData<BoxSupplyPlanValues>>() {
            }.getType();
            boxSupplyPlanValuesResultData = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return boxSupplyPlanValuesResultData;
    }
}
