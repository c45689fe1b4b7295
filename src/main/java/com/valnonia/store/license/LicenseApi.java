/*
 * Requests a store's license picture by POST with the store id in the params. The reply goes to
 * handlerListener, which is inherited from ApiBase and built from the callback given to the
 * constructor.
 */
package com.valnonia.store.license;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.UiCallback;

import java.util.HashMap;

/**
 * 营业执照数据获取接口
 */
public class LicenseApi extends ApiBase implements LicensePictureApi {

    public LicenseApi(UiCallback callback) {
        super(callback);
    }

    @Override
    public void getLicensePicture(String storeId) {
        HashMap<String, String> params = new HashMap<String, String>();

        ApiClient.putStringParams(params, "", storeId);

        ApiClient.post("https://app.shop.example/api/license/getLicensePic.action", params, handlerListener);
    }
}
