/*
 * Requests chat detail pages and the expression list for the message screens. Each method puts the
 * user, page and size into a new map, adds one key that selects the query, and posts it with the
 * callback handed to ApiBase in the constructor, so replies reach that callback instead of being
 * returned.
 */
package com.valnonia.bargain.api;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.bargain.message.api.MessageDetailApi;

import java.util.HashMap;

public class MessageDetailApiImpl extends ApiBase implements MessageDetailApi {

    public MessageDetailApiImpl(DataCallback callback) {
        super(callback);
    }

    @Override
    public void getDialogDetailListByBargainId(String uid, String sessionId, int page, int size) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", uid);
        // Paging is sent as text, so page 2 with size 20 gives sy_pa "2" and sy_si "20".
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(page));
        ApiClient.putStringParams(params, "sy_si", String.valueOf(size));
        // The session id goes under mo_si, and the store variant below posts to the same endpoint
        // with mo_st instead, so this key is the only difference between the two detail requests.
        ApiClient.putStringParams(params, "mo_si", String.valueOf(sessionId));
        ApiClient.post("https://app.market.example/api/messageOptimize/getSessionDetail.json", params, listener);
    }

    @Override
    public void getDialogDetailListByStore(String uid, String merchantId, int page, int size) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", uid);
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(page));
        ApiClient.putStringParams(params, "sy_si", String.valueOf(size));
        ApiClient.putStringParams(params, "mo_st", String.valueOf(merchantId));
        ApiClient.post("https://app.market.example/api/messageOptimize/getSessionDetail.json", params, listener);
    }

    @Override
    public void getEmotionList(String uid, int type, int page, int size) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", uid);
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(page));
        ApiClient.putStringParams(params, "sy_si", String.valueOf(size));
        // The type is sent under mo_ty to a separate expression endpoint.
        ApiClient.putStringParams(params, "mo_ty", String.valueOf(type));
        ApiClient.post("https://app.market.example/api/messageOptimize/getExpression.json", params, listener);
    }
}
