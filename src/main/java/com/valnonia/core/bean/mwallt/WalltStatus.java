/*
 * Wraps a single status value and parses a JSON response string into a ResultData holding it,
 * returning null when parsing throws.
 */
package com.valnonia.core.bean.mwallt;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.lang.reflect.Type;

public class WalltStatus  implements IApiNetMode<WalltStatus> {
    //1登入、2入门认证、3实名认证、4已解锁
    private String dimValue;

    public String getDimValue() {
        return dimValue;
    }

    public void setDimValue(String dimValue) {
        this.dimValue = dimValue;
    }

    @Override
    public ResultData<WalltStatus> parseNetworkResponse(String response, int requestType) {
        ResultData<WalltStatus> rd = null;
        try {
            Type ThisType = new TypeToken<ResultData<WalltStatus>>() {
            }.getType();
            rd = ApiClient.parseFromJson(response, ThisType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rd;
    }
}
