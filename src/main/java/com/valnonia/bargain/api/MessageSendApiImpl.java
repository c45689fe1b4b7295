/*
 * Posts outgoing chat messages to a single send endpoint. The general method takes every field and
 * adds only the ones that are set. Four shortcut methods fix the message type to "2" with a
 * product id or "1" with an expression id, and fill a smaller set of keys. Each of them posts a
 * new map with the callback stored by ApiBase through the constructor.
 */
package com.valnonia.bargain.api;

import android.text.TextUtils;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.bargain.message.api.MessageSendApi;

import java.util.HashMap;

public class MessageSendApiImpl extends ApiBase implements MessageSendApi {

    public MessageSendApiImpl(DataCallback listener) {
        super(listener);
    }

    @Override
    public void sendMesigeToNet(String uid, String receiverId, int messageType,
                                String messageContent, String productId, String expressionId, String sessionId, int width, int height) {
        HashMap<String, String> params = new HashMap<String, String>();

        // Sender, receiver and type are always added, and the remaining keys depend on their
        // values below.
        ApiClient.putStringParams(params, "uc_to", String.valueOf(uid));
        ApiClient.putStringParams(params, "mo_ri", receiverId);
        ApiClient.putStringParams(params, "mo_ty", String.valueOf(messageType));

        // Empty or null strings are left out of the map rather than sent blank, because
        // TextUtils.isEmpty is true for both.
        if (!TextUtils.isEmpty(messageContent)) {
            ApiClient.putStringParams(params, "mo_co", String.valueOf(messageContent));
        }

        if (!TextUtils.isEmpty(productId)) {
            ApiClient.putStringParams(params, "mo_pi", String.valueOf(productId));
        }

        if (!TextUtils.isEmpty(expressionId)) {
            ApiClient.putStringParams(params, "mo_ei", String.valueOf(expressionId));
        }

        if (!TextUtils.isEmpty(sessionId)) {
            ApiClient.putStringParams(params, "mo_si", String.valueOf(sessionId));
        }

        // Zero means no size, so width 640 with height 0 sends mo_iw "640" and no mo_ih.
        if (width != 0) {
            ApiClient.putStringParams(params, "mo_iw", String.valueOf(width));
        }

        if (height != 0) {
            ApiClient.putStringParams(params, "mo_ih", String.valueOf(height));
        }

        ApiClient.post("https://app.market.example/api/messageOptimize/sendMsg.json", params, listener);
    }


    /**
     * Not declared in MessageSendApi, so callers need this concrete type. It sends a type "2"
     * message carrying the product id and no session id.
     */
    public void sendMerchantByStallId(String uid, String merchantId, String product) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", uid);
        ApiClient.putStringParams(params, "mo_ri", merchantId);
        ApiClient.putStringParams(params, "mo_ty", "2");
        ApiClient.putStringParams(params, "mo_pi", product);
        ApiClient.post("https://app.market.example/api/messageOptimize/sendMsg.json", params, listener);
    }

    /**
     * Same as sendMerchantByStallId, but it also adds the session under mo_si.
     */
    public void sendMerchantByBargainId(String uid, String merchantId, String sessionId, String productId) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", uid);
        ApiClient.putStringParams(params, "mo_si", sessionId);
        ApiClient.putStringParams(params, "mo_ri", merchantId);
        ApiClient.putStringParams(params, "mo_ty", "2");
        ApiClient.putStringParams(params, "mo_pi", productId);
        ApiClient.post("https://app.market.example/api/messageOptimize/sendMsg.json", params, listener);
    }


    /**
     * Sends a type "1" message. The expression id is added only when it is non-empty, while the
     * session id is always put.
     */
    public void sendEmotionByBargainId(String uid, String merchantId, String sessionId, String expressionId) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", uid);
        ApiClient.putStringParams(params, "mo_ty", "1");
        ApiClient.putStringParams(params, "mo_ri", merchantId);
        if (!TextUtils.isEmpty(expressionId)) {
            ApiClient.putStringParams(params, "mo_ei", expressionId);
        }
        ApiClient.putStringParams(params, "mo_si", sessionId);
        ApiClient.post("https://app.market.example/api/messageOptimize/sendMsg.json", params, listener);
    }

    /**
     * Like sendEmotionByBargainId but without a session id, so no mo_si key is sent.
     */
    public void sendEmotionByStallId(String uid, String merchantId, String expressionId) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", uid);
        ApiClient.putStringParams(params, "mo_ty", "1");
        ApiClient.putStringParams(params, "mo_ri", merchantId);
        if (!TextUtils.isEmpty(expressionId)) {
            ApiClient.putStringParams(params, "mo_ei", expressionId);
        }
        ApiClient.post("https://app.market.example/api/messageOptimize/sendMsg.json", params, listener);
    }

}
