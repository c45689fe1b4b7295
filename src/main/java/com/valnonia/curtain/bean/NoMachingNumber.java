/*
 * Wraps a single long count, num, from a server response and parses the JSON into
 * ResultData<NoMachingNumber>, using a TypeToken so the generic payload type survives erasure. On
 * any parse exception it prints the stack trace and returns null.
 */
package com.valnonia.curtain.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class NoMachingNumber implements IApiNetMode<NoMachingNumber>{

    private long num;

    @Override
    public ResultData<NoMachingNumber> parseNetworkResponse(String response, int id) {
        ResultData<NoMachingNumber> queryQuotationRespData = null;
        try {
            Type type = new TypeToken<ResultData<NoMachingNumber>>() {
            }.getType();
            queryQuotationRespData = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryQuotationRespData;
    }
    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }
}
