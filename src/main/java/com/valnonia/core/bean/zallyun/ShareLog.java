/*
 * Holds a share record as three public string fields and builds itself from a network response.
 * parseNetworkResponse turns the response text into a ResultData wrapping a ShareLog by passing
 * the full generic type to ApiClient.parseFromJson.
 */
package com.valnonia.core.bean.zallyun;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class ShareLog implements IApiNetMode<ShareLog>{

    public String id;
    public String shareUserId;
    public String userMobile;

    @Override
    public ResultData<ShareLog> parseNetworkResponse(String response, int id) {
        ResultData<ShareLog> result = null;

        try {
            // The anonymous TypeToken subclass keeps the full type ResultData<ShareLog> at
            // runtime, which a plain class literal would lose to erasure.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<ShareLog>>(){}.getType());
        }catch (Exception e){
            // Any exception is only printed, so the method returns null on failure and callers
            // must check for it.
            e.printStackTrace();
        }

        return result;
    }
}
