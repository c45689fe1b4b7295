/*
 * Parses a response body with Gson into ResultData<OrderBean>. It extends the library Callback
 * directly, so the token-expiry, dialog and toast handling of ResultCallback and UiCallback does
 * not apply. Read and parse errors are thrown.
 */
package com.valnonia.core.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.OrderBean;
import com.valnonia.core.bean.ResultData;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class OrderCallback extends Callback<ResultData<OrderBean>> {

    @Override
    public ResultData<OrderBean> parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Type type = new TypeToken<ResultData<OrderBean>>(){}.getType();
        Gson gson = new Gson();
        return gson.fromJson(string,type);
    }
}
