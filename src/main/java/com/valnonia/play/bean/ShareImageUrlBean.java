/*
 * Holds two image strings, faceImg and shareImage, parsed from a JSON response into a ResultData
 * wrapping this type.
 */
package com.valnonia.play.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class ShareImageUrlBean implements IApiNetMode<ShareImageUrlBean> {

    private String faceImg;
    private String shareImage;

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public ResultData<ShareImageUrlBean> parseNetworkResponse(String response, int id) {
        ResultData<ShareImageUrlBean> data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<ShareImageUrlBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
