/*
 * Parses a response body with Gson into ResultData<OrderConfirm>. As a ResultCallback, a reply
 * carrying the token-expiry code goes to the event bus instead of onResult.
 */
package com.valnonia.core.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.ResultData;

import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class OrderConfirmCallback extends ResultCallback<OrderConfirm> {

    @Override
    public ResultData<OrderConfirm> parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Type type = new TypeToken<ResultData<OrderConfirm>>(){}.getType();
        Gson gson = new Gson();
        return gson.fromJson(string,type);
    }
}
