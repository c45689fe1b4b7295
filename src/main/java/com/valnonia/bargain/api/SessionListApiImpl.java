/*
 * Posts one paged request for a user's session list, sending the user, page and size as text with
 * the callback passed to the constructor.
 */
package com.valnonia.bargain.api;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.bargain.message.api.SessionListApi;

import java.util.HashMap;

public class SessionListApiImpl extends ApiBase implements SessionListApi {

    @Override
    public void getMessageList(String uid, int page, int size) {
        HashMap<String, String> params = new HashMap<String, String>();
        // A null uid reaches the map as "null" through String.valueOf.
        ApiClient.putStringParams(params, "uc_to", String.valueOf(uid));
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(page));
        ApiClient.putStringParams(params, "sy_si", String.valueOf(size));
        ApiClient.post("https://app.market.example/api/messageOptimize/getSessionList.json", params, listener);
    }

    public SessionListApiImpl(DataCallback listener) {
        super(listener);
    }
}
