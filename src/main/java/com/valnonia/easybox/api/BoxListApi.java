package com.valnonia.easybox.api;

import com.valnonia.core.bean.easybox.BoxListReq;
import com.valnonia.core.bean.easybox.BoxListResp;

/**
 * 箱子列表接口
 */
public interface BoxListApi {
    /**
     * The flag controls whether a pending indicator is shown while the request is in flight.
     */
    void requestBoxListData(BoxListReq req,boolean showPendingFrame);
    void setOnHttpBoxListDataListener(BoxListListener boxListListener);

    /**
     * Receives either the box list response or an error text and code.
     */
    interface BoxListListener {
        void onHttpBoxListSuccess(BoxListResp boxListResp);
        void onHttpBoxListError(String errorText, String errorCode);

    }

}
