/*
 * Wraps the single long num returned after saving a request, parsing the JSON into
 * ResultData<SaveRequestProcess> with a TypeToken.
 */
package com.valnonia.curtain.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class SaveRequestProcess implements IApiNetMode<SaveRequestProcess> {

    private long num;

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }
    @Override
    public ResultData<SaveRequestProcess> parseNetworkResponse(String response, int id) {
        // Left null if the parser throws; the exception is printed and not passed on, so callers
        // see only a null result.
        ResultData<SaveRequestProcess> queryQuotationRespData = null;
        try {
            Type type = new TypeToken<ResultData<SaveRequestProcess>>() {
            }.getType();
            queryQuotationRespData = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryQuotationRespData;
    }
}
