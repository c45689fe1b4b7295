/*
 * Wraps one page of category merchandise: a long totalSize and a rows list of CategoryMerchList.
 * It is parsed from a ResultData-wrapped JSON reply via a Gson TypeToken and
 * ApiClient.parseFromJson.
 */
package com.valnonia.core.bean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class IteamCtgyMerchList implements IApiNetMode<IteamCtgyMerchList> {
    private long totalSize;
    private ArrayList<CategoryMerchList> rows;

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public ArrayList<CategoryMerchList> getRows() {
        return rows;
    }

    public void setRows(ArrayList<CategoryMerchList> rows) {
        this.rows = rows;
    }

    @Override
    public ResultData<IteamCtgyMerchList> parseNetworkResponse(String response, int id) {
        ResultData<IteamCtgyMerchList> data = null;
        try {
            Type dataType = new TypeToken<ResultData<IteamCtgyMerchList>>() {}.getType();
            data = ApiClient.parseFromJson(response, dataType);
        } catch (Exception e) { e.printStackTrace();}
        return data;
    }
}
