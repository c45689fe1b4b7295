/*
 * Fetches a goods list through the shared easy-box network API and passes the rows or error to one
 * registered listener. requestGoodsListData writes the stored token into the request and builds a
 * DataCallback that unwraps CommonListMode into its rows. It then sets the loading-dialog flag and
 * sends. An empty token returns before anything is sent, so no callback fires.
 */
package com.valnonia.easybox.presenter;

import android.text.TextUtils;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.easybox.GoodsListReq;
import com.valnonia.core.bean.easybox.GoodsListResp;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.easybox.api.GoodsListApi;

import java.util.ArrayList;

/**
 * 发送请求：获取商品列表
 */
public class GoodsListPresenter implements GoodsListApi {

    private GoodsListListener listener;

    private ValnoNiaActivity activity;


    public GoodsListPresenter(ValnoNiaActivity activity) {

        this.activity = activity;
    }

    @Override
    public void requestGoodsListData(GoodsListReq req, boolean needDialog) {
        String token = AppPreferences.getToken(activity);
        if(TextUtils.isEmpty(token)){
            return;
        }
        req.setUc_to(token);
        DataCallback<CommonListMode<GoodsListResp>> dataCallback = new DataCallback<CommonListMode<GoodsListResp>>(new CommonListMode<GoodsListResp>(new GoodsListResp()),activity) {
            @Override
            public void onSuccess(CommonListMode<GoodsListResp> data, int requestCode) {
                // Rows are read before the listener check, so they are extracted even when no
                // listener is registered. The same reference getRows returns is handed to the
                // listener.
                ArrayList<GoodsListResp> rows = data.getRows();
                if (null != listener) {
                    listener.onHttpGoodsListSuccess(rows);
                }
            }

            @Override
            public void onError(String message, String code) {
                super.onError(message, code);
                if (null != listener) {
                    listener.onHttpGoodsListError(message, code);
                }
            }
        };
        // Applied before ApiManager gets the callback, so the dialog setting is in place when the
        // request starts.
        dataCallback.setNeedDialog(needDialog);
        ApiManager.getInstance().getEasyBoxNetApiImpl(dataCallback).getGoodsList(req);
    }

    @Override
    public void setOnHttpGoodsListDataListener(GoodsListListener httpListener) {
        this.listener = httpListener;
    }
}
