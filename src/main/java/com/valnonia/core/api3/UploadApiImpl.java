/*
 * Uploads images through ApiClient. The multi-file method sends a map of form fields and a map of
 * files to one endpoint, and the single-file method sends fields plus one file path to another.
 * Each call does nothing unless its StringUtils2 guard passes, and any response goes to the
 * inherited listener.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.contract.UploadApi;
import com.valnonia.core.utils.StringUtils2;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class UploadApiImpl extends ApiBase implements UploadApi {

    public UploadApiImpl(UiCallback uiCallback) {
        super(uiCallback);
    }

    @Override
    public void upLoadFile(HashMap<String, String> map, LinkedHashMap<String, String> fileMap) {
        // The upload is sent only when StringUtils2.MapNotNull accepts fileMap. Otherwise this
        // method returns without sending anything or calling the listener.
        if (StringUtils2.MapNotNull(fileMap))
            ApiClient.postUpLoadFile("https://app.shop.example/interface/image/uploadImages.json", map, fileMap, this.listener);
    }

    @Override
    public void upLoadImage(HashMap<String, String> map, String filePath) {
        // The upload is skipped when StringUtils2.isEmpty reports filePath as empty. In that case
        // no request is made and the listener gets nothing from this call.
        if (!StringUtils2.isEmpty(filePath))
            ApiClient.postUpLoadSingleFile("https://app.shop.example/api/user/uploadImages.json", map, filePath, this.listener);
    }
}
