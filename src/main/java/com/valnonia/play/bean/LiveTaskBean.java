/*
 * Carries a view count and a status, and parses a JSON response into a ResultData wrapping this
 * type.
 */
package com.valnonia.play.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class LiveTaskBean implements IApiNetMode<LiveTaskBean> {

    /**
     * The count is stored as a long, so values beyond Integer.MAX_VALUE fit.
     */
    private long viewNum;
    private int status;

    public long getViewNum() {
        return viewNum;
    }

    public void setViewNum(long viewNum) {
        this.viewNum = viewNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public ResultData<LiveTaskBean> parseNetworkResponse(String response, int id) {
        ResultData<LiveTaskBean> data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<LiveTaskBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
