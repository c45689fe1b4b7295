/*
 * Turns an HTTP response into ResultData<CertificationWhether> by reading the body as text and
 * parsing it with a new Gson instance. ResultCallback then filters out the token-expiry code
 * before calling onResult.
 */
package com.valnonia.core.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.userAuth.CertificationWhether;

import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class CertificationCallback extends ResultCallback<CertificationWhether> {
    @Override
    public ResultData<CertificationWhether> parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Type type = new TypeToken<ResultData<CertificationWhether>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(string,type);
    }
}
