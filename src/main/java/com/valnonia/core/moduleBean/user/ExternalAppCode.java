/*
 * Holds one code string and parses an API JSON response into a ResultData of this type, building
 * the generic type with a Gson TypeToken so ApiClient.parseFromJson keeps the type argument.
 */
package com.valnonia.core.moduleBean.user;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.io.Serializable;
import java.lang.reflect.Type;

public class ExternalAppCode implements IApiNetMode<ExternalAppCode>, Serializable{
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public ResultData<ExternalAppCode> parseNetworkResponse(String response, int errorCode) {
        ResultData resultData = null;
        try {
            Type type = new TypeToken<ResultData<ExternalAppCode>>() {
            }.getType();
            resultData = (ResultData) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }
}
