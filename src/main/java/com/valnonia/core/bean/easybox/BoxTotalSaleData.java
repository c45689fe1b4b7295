/*
 * Holds one double, feeHis, and a list of BoxTotalSaleItemBean rows. Its parser returns the whole
 * object inside a ResultData wrapper, or null if parsing throws.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BoxTotalSaleData implements IApiNetMode<BoxTotalSaleData>{

    private double feeHis;
    private ArrayList<BoxTotalSaleItemBean> rows;

    public double getFeeHis() {
        return feeHis;
    }

    public void setFeeHis(double feeHis) {
        this.feeHis = feeHis;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes alter this object. It is
     * null unless it has been set or was present in the parsed data.
     */
    public ArrayList<BoxTotalSaleItemBean> getRows() {
        return rows;
    }

    public void setRows(ArrayList<BoxTotalSaleItemBean> rows) {
        this.rows = rows;
    }

    @Override
    public ResultData<BoxTotalSaleData> parseNetworkResponse(String response, int requestId) {
        ResultData<BoxTotalSaleData> resultMode = null;
        try {
            Type type = new TypeToken<ResultData<BoxTotalSaleData>>() {
            }.getType();
            resultMode = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultMode;
    }
}
