/*
 * Handles the server's reply to the picture upload and turns it into the evaluation's
 * appraiseSource before prepareSubmit continues the submission. The progress dialog stays open on
 * success and is closed here only on failure.
 */
package com.valnonia.ui.goodsEvaluate;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.MsgBean;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.http.help.HttpImageResultCallback;

import java.util.ArrayList;

/**
 * End of the picture upload: the returned urls go with the evaluation as its appraiseSource and
 * the submission goes on; a failed upload closes the progress dialog and says so.
 */
class UploadCallback implements HttpImageResultCallback {

    private GoodsEvaluateActivity activity;

    UploadCallback(GoodsEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(String result) {
        ArrayList<String> urls = null;
        // A null or blank reply, unparsed JSON or a missing data list all count as a failed
        // upload.
        if (result != null && result.trim().length() > 0) {
            MsgBean<ArrayList<String>> msgBean = JsonUtils.fromJson(result, new TypeToken<MsgBean<ArrayList<String>>>() {});
            if (msgBean != null) {
                urls = msgBean.getData();
            }
        }
        if (urls == null || urls.isEmpty()) {
            activity.closeDialog();
            ToastUtils.toastShow(activity, "图片上传失败，请重试");
            return;
        }
        // Only a non-empty url list reaches here, so appraiseSource is never set from an empty
        // result.
        activity.appraiseSource = StringUtils2.listToString(urls);
        activity.prepareSubmit();
    }
}
