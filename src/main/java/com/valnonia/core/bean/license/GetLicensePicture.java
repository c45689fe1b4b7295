/*
 * Holds a license picture URL and parses itself from a JSON response wrapped in ResultData.
 */
package com.valnonia.core.bean.license;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class GetLicensePicture implements IApiNetMode<GetLicensePicture> {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * The TypeToken subclass keeps the generic type for ApiClient.parseFromJson. Any exception is
     * printed and null is returned, and id is unused.
     */
    @Override
    public ResultData<GetLicensePicture> parseNetworkResponse(String response, int id) {
        ResultData<GetLicensePicture> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<GetLicensePicture>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
