/*
 * Wraps a list of CollectGood entries. parseNetworkResponse parses the whole response into
 * ResultData<CollectGoodInfo> and returns null if parsing throws. getList returns the stored list
 * itself, not a copy, so changes made by callers show through. The list is null when the response
 * did not set it.
 */
package com.valnonia.core.bean.accountbean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.openstore.CollectGood;
import java.util.ArrayList;

public class CollectGoodInfo implements IApiNetMode<CollectGoodInfo> {
    private ArrayList<CollectGood> list;

    public ArrayList<CollectGood> getList() {
        return list;
    }

    @Override
    public ResultData<CollectGoodInfo> parseNetworkResponse(String response, int id) {
        ResultData<CollectGoodInfo> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<CollectGoodInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
