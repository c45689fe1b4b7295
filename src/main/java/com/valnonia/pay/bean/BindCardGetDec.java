/*
 * Holds the id of a newly bound card and parses the server's reply into a ResultData wrapping it,
 * using an anonymous TypeToken so the generic type survives erasure; a reply that fails to parse
 * prints its stack trace and yields null.
 */
package com.valnonia.pay.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

/**
 * 绑卡结果
 */
public class BindCardGetDec implements IApiNetMode<BindCardGetDec> {
    private long bindCardId;

    @Override
    public ResultData<BindCardGetDec> parseNetworkResponse(String response, int id) {
        ResultData<BindCardGetDec> mode = null;
        try{
            mode = ApiClient.parseFromJson(response, new TypeToken<ResultData<BindCardGetDec>>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return mode;
    }

    public long getBindCardId() {
        return bindCardId;
    }
}
