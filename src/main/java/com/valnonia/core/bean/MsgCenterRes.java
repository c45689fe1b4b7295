/*
 * Holds a list of message types read from a ResultData-wrapped JSON reply. The field is declared
 * as List, so Gson picks the concrete list class while parsing.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.List;

public class MsgCenterRes implements IApiNetMode<MsgCenterRes> {
    private List<MsgCenterMsgType> message;

    public List<MsgCenterMsgType> getMessage() {
        return message;
    }

    public void setMessage(List<MsgCenterMsgType> message) {
        this.message = message;
    }

    /**
     * Prints the list through its own toString, so the output depends on MsgCenterMsgType's
     * toString. A null list prints as null.
     */
    @Override
    public String toString() {
        return "MsgCenterRes{" +
                "message=" + message +
                '}';
    }

    /**
     * Exceptions are printed and null is returned.
     */
    @Override
    public ResultData<MsgCenterRes> parseNetworkResponse(String response, int errorCode) {
        ResultData<MsgCenterRes> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<MsgCenterRes>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
