/*
 * Fetches the box list through the shared easy-box network API and passes the result or error to
 * one registered listener. requestBoxListData writes the stored token into the request and builds
 * a DataCallback bound to the BaseActivity. It then sets whether that callback shows a loading
 * dialog and sends the request.
 */
package com.valnonia.easybox.presenter;

import android.text.TextUtils;

import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.easybox.BoxListReq;
import com.valnonia.core.bean.easybox.BoxListResp;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.easybox.api.BoxListApi;

/**
 * 发送请求：获取盒子列表Api
 */
public class BoxListPresenter implements BoxListApi {

    private BoxListListener listener;

    private BaseActivity baseView;

    public BoxListPresenter(BaseActivity baseView) {
        this.baseView = baseView;
    }

    @Override
    public void requestBoxListData(BoxListReq req, boolean needDialog) {
        // The token is read through the activity's context; if it is empty the method returns
        // before any request or callback.
        String token = AppPreferences.getToken(baseView.getContext());
        if (TextUtils.isEmpty(token)) {
            return;
        }
        req.setUc_to(token);
        DataCallback<BoxListResp> dataCallback = new DataCallback<BoxListResp>(new BoxListResp(), baseView) {
            @Override
            public void onSuccess(BoxListResp data, int requestCode) {
                if (null != listener) {
                    listener.onHttpBoxListSuccess(data);
                }
            }

            @Override
            public void onError(String message, String code) {
                super.onError(message, code);
                if (null != listener) {
                    listener.onHttpBoxListError(message, code);
                }
            }
        };
        // Set before the callback is handed to ApiManager, so the flag is already in place when
        // the request starts.
        dataCallback.setNeedDialog(needDialog);
        ApiManager.getInstance().getEasyBoxNetApiImpl(dataCallback).getBoxList(req);
    }

    @Override
    public void setOnHttpBoxListDataListener(BoxListListener httpListener) {
        this.listener = httpListener;
    }
}
