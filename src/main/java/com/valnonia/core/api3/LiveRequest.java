/*
 * Fetches live-stream details, stream data and a share image; each method puts the single liveId
 * key through ApiClient.putStringParams and posts to its own endpoint, with the reply going to the
 * listener inherited from ApiBase.
 */
package com.valnonia.core.api3;

import android.content.Context;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.contract.LiveShareApi;

import java.util.HashMap;

/**
 * 直播相关
 */
public class LiveRequest extends ApiBase implements LiveShareApi {

    public LiveRequest(UiCallback callback){
        super(callback);
    }

    /**
     * 获取直播信息
     */
    @Override
    public void getLiveDetails(Context context, String liveId) {
        HashMap<String, String> map = new HashMap<>();
        // The Context parameter is not passed on; the request carries only liveId.
        ApiClient.putStringParams(map, "liveId", liveId);
        ApiClient.post("https://app.mall.example/api/zb/mallLiveDetail", map, listener);
    }

    /**
     * 获取直播数据
     */
    @Override
    public void valnoniaGetRedisData(Context context, String liveId) {
        HashMap<String, String> map = new HashMap<>();
        ApiClient.putStringParams(map, "liveId", liveId);
        ApiClient.post("https://app.mall.example/api/zb/mallGetRedisData", map, listener);
    }

    @Override
    public void valnoniaGetShareImage(Context context, String liveId) {
        // Builds the same one-key map as the two methods above and differs from them only in its
        // endpoint.
        HashMap<String, String> map = new HashMap<>();
        ApiClient.putStringParams(map, "liveId", liveId);
        ApiClient.post("https://app.mall.example/api/zb/mallGetShareImage", map, listener);
    }


}
