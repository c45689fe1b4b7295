/*
 * Holds the result of a red activity: a type, result and share texts, a share icon and url, and a
 * num. parseNetworkResponse turns the whole JSON response into a ResultData wrapping this type
 * through ApiClient.parseFromJson.
 */
package com.valnonia.core.moduleBean.cms.service;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class CmsRedActivity implements IApiNetMode<CmsRedActivity> {
    private int type;
    private String resultTitle;
    private String resultDesc;
    private String shareTitle;
    private String shareDesc;
    private String shareIcon;
    private String shareUrl;
    private int num;

    public int getType() {
        return type;
    }

    public String getResultTitle() {
        return resultTitle;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getNum() {
        return num;
    }

    @Override
    public ResultData<CmsRedActivity> parseNetworkResponse(String response, int id) {
        ResultData<CmsRedActivity> result = null;
        try {
            // The anonymous TypeToken subclass keeps the generic type ResultData<CmsRedActivity>
            // at runtime, which a plain class literal would lose, so the nested data parses as
            // this class.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<CmsRedActivity>>() {
            }.getType());
        } catch (Exception e) {
            // Any parse failure is printed and swallowed, so callers get null and must check for
            // it.
            e.printStackTrace();
        }
        return result;
    }
}
