/*
 * Parses an upload response into ResultData holding a list of strings. A parse failure is printed,
 * reported through onError with a fixed message (toasted when the view is usable and toasts are
 * on), and yields null. A missing response or body also yields null.
 */
package com.valnonia.core.base;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.ui.CommonDialogView;

import java.util.ArrayList;

import okhttp3.Response;

public abstract class ImageUploadCallback extends UiCallback<ArrayList<String>> {

    public ImageUploadCallback(CommonDialogView ui) {
        super(ui);
    }

    @Override
    public ResultData parseNetworkResponse(Response response, int id) throws Exception {
        if (response != null && response.body() != null) {
            try {
                return ApiClient.parseFromJson(response.body().string(),new TypeToken<ResultData<ArrayList<String>>>(){}.getType());
            }catch (Exception e) {
                e.printStackTrace();
                onError("图片上传失败", "");
            }
        }

        return null;
    }


}
