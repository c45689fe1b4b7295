/*
 * Holds a single count, kept as a string, that is read from a network response.
 * parseNetworkResponse turns the raw JSON text into a ResultData wrapping this type through
 * ApiClient.parseFromJson.
 */
package com.valnonia.core.bean.accountbean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class CollCountResp implements IApiNetMode<CollCountResp>{
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public ResultData parseNetworkResponse(String response, int id) {
        ResultData resultData = null;
        // Any exception during parsing is printed and turned into a null return, so callers must
        // check for null instead of catching an exception.
        try {
            Type type = new TypeToken<ResultData<CollCountResp>>() {
            }.getType();
            resultData = (ResultData) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            resultData = null;
            e.printStackTrace();
        }

        return resultData;
    }
}
