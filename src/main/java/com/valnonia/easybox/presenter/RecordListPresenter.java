/*
 * Fetches the consignment order list through the shared easy-box network API and forwards its rows
 * or error to one registered listener. requestRecordListData reads the token through the
 * BaseActivity's context and writes it into the request. It then builds a DataCallback on
 * CommonListMode of RecordListResp, sets the loading-dialog flag and sends. The listener set by
 * setOnHttpRecordListDataListener is read only when the response arrives.
 */
package com.valnonia.easybox.presenter;

import android.text.TextUtils;

import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.easybox.RecordListReq;
import com.valnonia.core.bean.easybox.RecordListResp;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.easybox.api.RecordListApi;

/**
 * 发送请求：获取寄售订单列表Api
 */
public class RecordListPresenter implements RecordListApi {

    private RecordListListener listener;

    private BaseActivity baseView;

    public RecordListPresenter(BaseActivity baseView) {
        this.baseView = baseView;
    }


    @Override
    public void requestRecordListData(RecordListReq req, boolean needDialog) {
        String token = AppPreferences.getToken(baseView.getContext());
        // No token means no request and no listener call.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        req.setUc_to(token);
        DataCallback<CommonListMode<RecordListResp>> dataCallback = new DataCallback<CommonListMode<RecordListResp>>(new CommonListMode<RecordListResp>(new RecordListResp()),baseView) {
            @Override
            public void onSuccess(CommonListMode<RecordListResp> data, int requestCode) {
                // Only the rows reach the listener; the other fields of the CommonListMode are
                // dropped here.
                if (null != listener) {
                    listener.onHttpRecordListSuccess(data.getRows());
                }
            }

            @Override
            public void onError(String message, String code) {
                super.onError(message, code);
                if (null != listener) {
                    listener.onHttpRecordListError(message, code);
                }
            }
        };
        dataCallback.setNeedDialog(needDialog);
        ApiManager.getInstance().getEasyBoxNetApiImpl(dataCallback).getRecordList(req);
    }

    @Override
    public void setOnHttpRecordListDataListener(RecordListListener httpListener) {
        this.listener = httpListener;
    }


}
