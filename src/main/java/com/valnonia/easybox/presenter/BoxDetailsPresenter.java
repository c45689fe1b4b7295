/*
 * Requests box details through the shared easy-box network API and forwards the result or error to
 * one registered listener. requestBoxDetails first requires a stored token, then passes the
 * request to ApiManager with a DataCallback bound to the activity. The listener set by
 * setOnHttpBoxDetailsListener is read when the response arrives.
 */
package com.valnonia.easybox.presenter;

import android.text.TextUtils;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.easybox.BoxDetailsReq;
import com.valnonia.core.bean.easybox.BoxDetailsResp;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.easybox.api.BoxDetailsApi;

/**
 * 发送请求：获取盒子详情Api
 */
public class BoxDetailsPresenter implements BoxDetailsApi {

    private BoxDetailsListener listener;

    private ValnoNiaActivity activity;

    public BoxDetailsPresenter(ValnoNiaActivity activity) {

        this.activity = activity;
    }

    @Override
    public void requestBoxDetails(BoxDetailsReq req) {
        // The token is only checked for presence here and is not written into req, so req is sent
        // as the caller built it; an empty token sends nothing and no callback fires.
        if (TextUtils.isEmpty(AppPreferences.getToken(activity))) {
            return;
        }

        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<BoxDetailsResp>(new BoxDetailsResp(), activity) {
            @Override
            public void onSuccess(BoxDetailsResp data, int requestCode) {
                if (null != listener) {
                    listener.onHttpBoxDetailsSuccess(data);
                }
            }

            @Override
            public void onError(String message, String code) {
                super.onError(message, code);
                if (null != listener) {
                    listener.onHttpBoxDetailsError(message, code);
                }
            }
        }).getBoxDetails(req);
    }

    @Override
    public void setOnHttpBoxDetailsListener(BoxDetailsListener httpListener) {
        this.listener = httpListener;
    }
}
