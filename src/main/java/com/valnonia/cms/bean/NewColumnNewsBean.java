/*
 * Parses a news centre response into a ResultData of this type via a Gson TypeToken, so the
 * generic row type survives erasure; a parse exception is printed and null is returned, so callers
 * must handle null.
 */
package com.valnonia.cms.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.List;

/**
 * Page of the news centre.
 */
public class NewColumnNewsBean implements IApiNetMode<NewColumnNewsBean> {
    private List<NewNewsList> rows;

    public List<NewNewsList> getRows() {
        return rows;
    }

    @Override
    public ResultData<NewColumnNewsBean> parseNetworkResponse(String response, int id) {
        ResultData data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<NewColumnNewsBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
