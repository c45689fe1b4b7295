/*
 * Holds a single totalAmount, which starts at zero. It is read from a ResultData-wrapped JSON
 * reply by passing a Gson TypeToken type and the text to ApiClient.parseFromJson.
 */
package com.valnonia.core.bean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class ExemptionPostageAmountData implements IApiNetMode<ExemptionPostageAmountData> {
    private double totalAmount = 0d;
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
    @Override
    public ResultData<ExemptionPostageAmountData> parseNetworkResponse(String response, int id) {
        ResultData<ExemptionPostageAmountData> data = null;
        try {
            Type dataType = new TypeToken<ResultData<ExemptionPostageAmountData>>() {}.getType();
            data = ApiClient.parseFromJson(response, dataType);
        } catch (Exception e) { e.printStackTrace();}
        return data;
    }
}
