/*
 * Parses a work sheet list reply: parseNetworkResponse deserializes the JSON through Gson into a
 * ResultData that wraps a new instance, whose rows are ItemWorkSheetBean entries, and getRows
 * returns that same list.
 */
package com.valnonia.curtain.bean;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class WorkSheetListBean implements IApiNetMode<WorkSheetListBean> {

    private ArrayList<ItemWorkSheetBean> rows;

    @Override
    public ResultData<WorkSheetListBean> parseNetworkResponse(String response, int id) {
        ResultData<WorkSheetListBean> resultData = null;
        try {
            // Any parse exception is printed and null is returned, so callers check for null.
            resultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<WorkSheetListBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public ArrayList<ItemWorkSheetBean> getRows() {
        return rows;
    }
}
