/*
 * Decodes a server reply carrying a single appKey string into a ResultData wrapping a new
 * instance, returning null after printing any exception.
 */
package com.valnonia.core.bean.store.my;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class BandFingerBean implements IApiNetMode<BandFingerBean> {

    /**
     * Package-private rather than private, so other classes in this package can read it directly
     * as well as through the getter.
     */
    String appKey;
    @Override
    public ResultData<BandFingerBean> parseNetworkResponse(String response, int ret) {
        ResultData<BandFingerBean> result=null;
        try {
            result= ApiClient.parseFromJson(response,new TypeToken<ResultData<BandFingerBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

}
