/*
 * Has no fields, so parsing a raw response only yields a ResultData whose envelope fields carry
 * the outcome; this type holds no data of its own.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetMode;

public class ProcessRefundResult implements IApiNetMode<ProcessRefundResult> {

    @Override
    public ResultData<ProcessRefundResult> parseNetworkResponse(String response, int id) {
        // Null is returned when parsing throws; the exception is only printed.
        ResultData<ProcessRefundResult> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<ProcessRefundResult>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
