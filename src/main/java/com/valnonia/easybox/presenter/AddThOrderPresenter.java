/*
 * Sends an add-return-order request through the shared easy-box network API and relays the outcome
 * to one registered listener. addThOrder reads the stored token, writes it into the request, then
 * hands ApiManager a DataCallback whose success and error hooks forward to the listener read at
 * response time.
 */
package com.valnonia.easybox.presenter;

import android.text.TextUtils;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.easybox.AddThOrderReq;
import com.valnonia.core.bean.easybox.AddThOrderResp;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.easybox.api.AddThOrderApi;

/**
 * 发送请求：添加退货订单Api
 */
public class AddThOrderPresenter implements AddThOrderApi {

    AddThOrderApi.AddThOrderListener listener;
    ValnoNiaActivity activity;

    public AddThOrderPresenter(ValnoNiaActivity valnoNiaActivity) {
        this.activity = valnoNiaActivity;
    }

    @Override
    public void addThOrder(AddThOrderReq req) {
        String token = AppPreferences.getToken(activity);
        // With no token nothing is sent and neither listener method is called, so the caller gets
        // no callback at all.
        if(TextUtils.isEmpty(token)){
            return;
        }
        req.setUc_to(token);
        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<AddThOrderResp>(new AddThOrderResp(),activity) {
            @Override
            public void onSuccess(AddThOrderResp data, int requestCode) {
                if(null != listener){
                    listener.onHttpAddThOrderSuccess(data);
                }
            }

            @Override
            public void onError(String message, String code) {
                // The base handler runs first, before the listener is told of the error.
                super.onError(message, code);
                if(null != listener){
                    listener.onHttpAddThOrderError(message,code);
                }
            }
        }).addThOrder(req);
    }

    @Override
    public void setOnHttpAddThOrderListener(AddThOrderApi.AddThOrderListener httpListener) {
        this.listener = httpListener;
    }
}
