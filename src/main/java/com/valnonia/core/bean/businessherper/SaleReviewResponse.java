/*
 * A sales review result made of an integer type and the list of SaleReviewListItem points.
 * parseNetworkResponse parses response text into ResultData<SaleReviewResponse> and returns null
 * if parsing throws. Callers must check that result before reading getSaleList, which may itself
 * be null when the list is absent.
 */
package com.valnonia.core.bean.businessherper;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class SaleReviewResponse implements IApiNetMode<SaleReviewResponse> {
    private int type;
    private ArrayList<SaleReviewListItem> saleList;

    public int getType() {
        return type;
    }

    public ArrayList<SaleReviewListItem> getSaleList() {
        return saleList;
    }

    @Override
    public ResultData<SaleReviewResponse> parseNetworkResponse(String response, int id) {
        ResultData<SaleReviewResponse> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<SaleReviewResponse>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
