/*
 * Holds an integer result code from a submission and parses itself from a JSON response wrapped in
 * ResultData.
 */
package com.valnonia.core.bean.license;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class SubmitCodeResponse implements IApiNetMode<SubmitCodeResponse> {
    private int result;

    public int getResult() {
        return result;
    }

    /**
     * The local variable result shadows the field of the same name. The method returns the parsed
     * wrapper, or null after printing any exception; id is unused.
     */
    @Override
    public ResultData<SubmitCodeResponse> parseNetworkResponse(String response, int id) {
        ResultData<SubmitCodeResponse> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<SubmitCodeResponse>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
