/*
 * Carries one count from a response and parses a raw response string into a ResultData that wraps
 * this type. The count has no setter, so only the JSON parse fills it in.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetMode;

public class MsgCenterCountRes implements IApiNetMode<MsgCenterCountRes> {
    private int count;

    public int getCount() {
        return count;
    }

    @Override
    public ResultData<MsgCenterCountRes> parseNetworkResponse(String response, int id) {
        // Stays null when parsing throws, so callers must check for null rather than catch an
        // exception.
        ResultData<MsgCenterCountRes> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<MsgCenterCountRes>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
