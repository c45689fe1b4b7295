/*
 * Holds an external app's name and image url, and parses a ResultData-wrapped response into it
 * through ApiClient.parseFromJson.
 */
package com.valnonia.core.moduleBean.user;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class ExternalAppInfo implements IApiNetMode<ExternalAppInfo> {
    private String appImageUrl;
    private String appName;

    public String getAppImageUrl() {
        return appImageUrl;
    }

    public String getAppName() {
        return appName;
    }

    @Override
    public ResultData<ExternalAppInfo> parseNetworkResponse(String response, int id) {
        ResultData<ExternalAppInfo> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<ExternalAppInfo>>() {
            }.getType());
        } catch (Exception e) {
            // Errors are printed and swallowed, leaving the caller with null.
            e.printStackTrace();
        }
        return result;
    }
}
