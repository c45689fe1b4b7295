/*
 * Sales analysis result with a list of sale values and a total amount, all kept as strings, so
 * callers must parse them before doing arithmetic. parseNetworkResponse builds
 * ResultData<SalesAnalysisData> from the response and returns null on a parse error.
 */
package com.valnonia.core.bean.businessherper;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class SalesAnalysisData implements IApiNetMode<SalesAnalysisData> {
    private ArrayList<String> saleList;
    private String amountAll;

    public ArrayList<String> getSaleList() {
        return saleList;
    }

    public String getAmountAll() {
        return amountAll;
    }

    @Override
    public ResultData<SalesAnalysisData> parseNetworkResponse(String response, int id) {
        ResultData<SalesAnalysisData> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<SalesAnalysisData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
