/*
 * Parses a news column response into a ResultData wrapping this type, through a Gson TypeToken so
 * the generic row type survives erasure; any parse exception is printed and null is returned
 * instead.
 */
package com.valnonia.cms.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.List;

/**
 * Page of a news column.
 */
public class ColumnNewsBean implements IApiNetMode<ColumnNewsBean> {
    private List<NewsList> rows;

    public List<NewsList> getRows() {
        return rows;
    }

    @Override
    public ResultData<ColumnNewsBean> parseNetworkResponse(String response, int id) {
        ResultData data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<ColumnNewsBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
