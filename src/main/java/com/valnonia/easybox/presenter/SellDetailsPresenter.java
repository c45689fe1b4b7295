/*
 * Requests order details through the shared easy-box network API and forwards the result or error
 * to one registered listener. requestSellDetails requires a stored token, then sends the request
 * with a DataCallback bound to the activity. The listener is registered through
 * setOnHttSellDetailsListener and read when the response arrives.
 */
package com.valnonia.easybox.presenter;

import android.text.TextUtils;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.easybox.SellDetailsReq;
import com.valnonia.core.bean.easybox.SellDetailsResp;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.easybox.api.SellDetailsApi;

/**
 * 发送请求：订单详情Api
 */
public class SellDetailsPresenter implements SellDetailsApi {

    private SellDetailsListener listener;

    private ValnoNiaActivity activity;

    public SellDetailsPresenter(ValnoNiaActivity activity) {

        this.activity = activity;
    }

    @Override
    public void requestSellDetails(SellDetailsReq req) {
        // The token is only checked here, not copied into req, so req goes out as the caller built
        // it; with no token nothing is sent and no callback fires.
        if (TextUtils.isEmpty(AppPreferences.getToken(activity))) {
            return;
        }

        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<SellDetailsResp>(new SellDetailsResp(), activity) {
            @Override
            public void onSuccess(SellDetailsResp data, int requestCode) {
                if (null != listener) {
                    listener.onHttpSellDetailsSuccess(data);
                }
            }

            @Override
            public void onError(String message, String code) {
                super.onError(message, code);
                if (null != listener) {
                    listener.onHttpSellDetailsError(message, code);
                }
            }
        }).getSellDetails(req);
    }

    @Override
    public void setOnHttSellDetailsListener(SellDetailsListener httpListener) {
        this.listener = httpListener;
    }
}
