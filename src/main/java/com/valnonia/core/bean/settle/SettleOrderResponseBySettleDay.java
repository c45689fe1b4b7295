/*
 * Holds a settlement total and a list of SettleSettleDay entries, and parses a raw JSON response
 * into a ResultData of this type by passing a Gson type token to ApiClient.parseFromJson.
 */
package com.valnonia.core.bean.settle;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SettleOrderResponseBySettleDay implements IApiNetMode<SettleOrderResponseBySettleDay> {

    /**
     * Public, unlike orderList, so callers can read or write it directly as well as through the
     * accessors.
     */
    public double totalSettle;
    private ArrayList<SettleSettleDay> orderList;

    @Override
    public ResultData<SettleOrderResponseBySettleDay> parseNetworkResponse(String response, int id) {
        // Returned as null if parsing throws.
        ResultData<SettleOrderResponseBySettleDay> bd =null;
        try {
            Type type = new TypeToken<ResultData<SettleOrderResponseBySettleDay>>() {}.getType();
            bd = (ResultData)ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bd;
    }
    public double getTotalSettle() {
        return totalSettle;
    }

    public void setTotalSettle(double totalSettle) {
        this.totalSettle = totalSettle;
    }

    public ArrayList<SettleSettleDay> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<SettleSettleDay> orderList) {
        this.orderList = orderList;
    }
}
