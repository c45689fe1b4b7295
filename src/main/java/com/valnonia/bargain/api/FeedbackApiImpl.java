/*
 * Builds and posts the feedback requests: a paged list of a user's feedback, the list of feedback
 * types, and a new feedback entry. Each call fills a fresh string map of form fields and hands it
 * to ApiClient.post along with the listener given to the constructor, so results come back through
 * that callback rather than as return values.
 */
package com.valnonia.bargain.api;

import android.text.TextUtils;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.bargain.message.api.FeedbackApi;

import java.util.HashMap;

public class FeedbackApiImpl extends ApiBase implements FeedbackApi {

    public FeedbackApiImpl(DataCallback listener) {
        super(listener);
    }

    @Override
    public void getFeedBack(int page, int size, String uid) {
        HashMap<String, String> params = new HashMap<String, String>();
        // String.valueOf leaves a String as it is, but a null uid becomes the text "null".
        ApiClient.putStringParams(params, "uc_to", String.valueOf(uid));
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(page));
        ApiClient.putStringParams(params, "sy_si", String.valueOf(size));
        ApiClient.post("https://app.market.example/api/feedback/getFeedback.json", params, listener);
    }

    @Override
    public void getFeedBackType() {
        HashMap<String, String> params = new HashMap<String, String>();
        // No fields are needed, so the map is posted empty.
        ApiClient.post("https://app.market.example/api/feedback/getType.json", params, listener);
    }

    @Override
    public void addFeedback(int type, String mg_co, String imageUrls, String ct_wa, String uid) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", String.valueOf(uid));
        // The int type goes out as text, so 3 becomes "3".
        ApiClient.putStringParams(params, "te_co", String.valueOf(type));
        ApiClient.putStringParams(params, "mg_co", String.valueOf(mg_co));
        if (!TextUtils.isEmpty(imageUrls)) {
            // The image urls are sent under the key ig_ur. This and ct_wa go
            // straight into the map and are skipped when empty.
            params.put("ig_ur", imageUrls);
        }
        if (!TextUtils.isEmpty(ct_wa)) {
            params.put("ct_wa", ct_wa);
        }
        ApiClient.post("https://app.market.example/api/feedback/addFeedback.json", params, listener);
    }
}
