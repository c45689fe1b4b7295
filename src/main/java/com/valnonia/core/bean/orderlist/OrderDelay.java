/*
 * Wraps a single delayDays value kept as a String. parseNetworkResponse returns it inside a
 * ResultData, or null after printing the exception if parsing throws.
 */
package com.valnonia.core.bean.orderlist;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class OrderDelay implements IApiNetMode<OrderDelay> {
    private String delayDays;

    public String getDelayDays() {
        return delayDays;
    }

    @Override
    public ResultData<OrderDelay> parseNetworkResponse(String response, int id) {
        ResultData<OrderDelay> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<OrderDelay>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
