/*
 * Holds two strings, appraise and photos, decoded from a JSON reply; parseNetworkResponse turns
 * the raw response text into a ResultData wrapping one such object.
 */
package com.valnonia.curtain.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class AppraiseInfo implements IApiNetMode<AppraiseInfo> {

    private String appraise;
    private String photos;

    /**
     * Returns null when parsing throws, because the exception is only printed, so callers must
     * check for null. The anonymous TypeToken subclass keeps the full generic type
     * ResultData<AppraiseInfo> at runtime, which erasure would otherwise lose.
     */
    @Override
    public ResultData<AppraiseInfo> parseNetworkResponse(String response, int id) {

        ResultData<AppraiseInfo> resultData = null;
        try {
            resultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<AppraiseInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public String getAppraise() {
        return appraise;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }
}
