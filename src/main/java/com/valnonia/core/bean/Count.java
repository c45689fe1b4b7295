/*
 * Holds a message count; parseNetworkResponse builds ResultData<Count> from JSON through ApiClient
 * and returns null after printing the stack trace if parsing throws.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class Count implements IApiNetMode{
    private int msgCount;

    @Override
    public ResultData<Count> parseNetworkResponse(String json, int id) {
        ResultData<Count> res = null;
        try {
            Type resType = new TypeToken<ResultData<Count>>() {
            }.getType();

            res = ApiClient.parseFromJson(json, resType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
