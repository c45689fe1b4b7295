/*
 * Sends the message-center requests. Each method builds a new HashMap of string parameters, keyed
 * by uc_to plus call-specific keys, and posts it with ApiClient.post together with the inherited
 * listener, so results reach that callback rather than a return value. The class holds no state of
 * its own, and the calls are independent of each other.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.contract.MessageApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes a UiCallback rather than the DataCallback that MerchandiseRequest uses; either way the
 * constructor only hands it to ApiBase.
 */
public class MessageRequest extends ApiBase implements MessageApi {
    public MessageRequest(UiCallback uiCallback) {
        super(uiCallback);
    }

    @Override
    public void getMsgCategory(String userId) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.mall.example//api/msgBusinessType/list.json",params,listener);
    }

    @Override
    public void getMsgCount(String userId) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.mall.example/api/messageOptimize/getUserMsgTotalCount.json",params,listener);
    }

    @Override
    public void getMsgCenterSetting(String userId) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.mall.example/api/message/getMessageSettingList.json", params, listener);
    }

    @Override
    public void clearMessage(String userId) {
        Map<String, String> params=new HashMap<>();
        ApiClient.putStringParams(params,"uc_to",userId);
        ApiClient.post("https://app.mall.example/api/message/deleteAllMessage.json",params,listener);
    }

    @Override
    public void updateReceiverType(String userId, int receiverType, String type) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        // The int is turned into a string by concatenation, so receiverType 2 is sent as "2".
        ApiClient.putStringParams(params, "me_st", receiverType + "");
        ApiClient.putStringParams(params, "us_ty", type);
        ApiClient.post("https://app.mall.example/api/message/setUserMessage.json", params, listener);
    }

    @Override
    public void getMsgDetail(String userId, String businessType, int pageindex, String pagesize) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        // businessType is sent unchanged under msg_bt, whereas getLastedMessageByProd always fixes
        // that key to "1".
        ApiClient.putStringParams(params, "msg_bt", businessType);
        ApiClient.putStringParams(params, "sy_pa", pageindex + "");
        ApiClient.putStringParams(params, "sy_si", pagesize);
        ApiClient.post("https://app.mall.example/api/message/getMessageListByType.json", params, listener);
    }

    @Override
    public void getLastedMessageByProd(String userId, String userType, int pageIndex) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to",userId);
        ApiClient.putStringParams(params, "uc_ty", userType);
        // msg_bt is fixed at "1" and the page size at 10, so each call asks for one ten-item page;
        // only userId, userType and pageIndex vary.
        ApiClient.putStringParams(params, "msg_bt", String.valueOf(1));
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(pageIndex));
        ApiClient.putStringParams(params, "sy_si", String.valueOf(10));
        ApiClient.post("https://app.mall.example/api/message/getLastedMessageByProd.json", params, listener);
    }
}
