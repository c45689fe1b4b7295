/*
 * Parses a list of received evaluations from a JSON response wrapped in ResultData.
 */
package com.valnonia.core.bean.goodsEvaluate;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class ReceiveEvaluateList implements IApiNetMode<ReceiveEvaluateList> {
    private ArrayList<ReceiveEvaluateDec> list;

    public ArrayList<ReceiveEvaluateDec> getList() {
        return list;
    }

    /**
     * Passes the ResultData<ReceiveEvaluateList> type, captured by a TypeToken subclass, to
     * ApiClient.parseFromJson. Exceptions are printed and swallowed, leaving null, and id is
     * unused.
     */
    @Override
    public ResultData<ReceiveEvaluateList> parseNetworkResponse(String response, int id) {
        ResultData<ReceiveEvaluateList> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<ReceiveEvaluateList>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
