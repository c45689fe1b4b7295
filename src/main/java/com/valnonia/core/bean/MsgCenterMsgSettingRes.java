/*
 * Holds the list of message settings that parseNetworkResponse reads from a ResultData-wrapped
 * JSON reply.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class MsgCenterMsgSettingRes implements IApiNetMode<MsgCenterMsgSettingRes> {
    /**
     * Is null, not an empty list, when the reply omits the key.
     */
    private ArrayList<MsgCenterMsgSetting> messageList;

    public ArrayList<MsgCenterMsgSetting> getMessageList() {
        return messageList;
    }

    public void setMessageList(ArrayList<MsgCenterMsgSetting> messageList) {
        this.messageList = messageList;
    }

    /**
     * Errors raised while parsing are printed and turned into a null return, so the caller never
     * sees an exception.
     */
    @Override
    public ResultData<MsgCenterMsgSettingRes> parseNetworkResponse(String response, int errorCode) {
        ResultData<MsgCenterMsgSettingRes> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<MsgCenterMsgSettingRes>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
