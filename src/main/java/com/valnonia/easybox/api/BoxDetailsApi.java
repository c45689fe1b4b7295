package com.valnonia.easybox.api;

import com.valnonia.core.bean.easybox.BoxDetailsReq;
import com.valnonia.core.bean.easybox.BoxDetailsResp;

/**
 * 箱子详情接口
 */
public interface BoxDetailsApi {
    /**
     * Fetches box details for the request and reports the result through BoxDetailsListener.
     */
    void requestBoxDetails(BoxDetailsReq req);
    void setOnHttpBoxDetailsListener(BoxDetailsListener boxDetailsListener);

    /**
     * Receives either the parsed details or an error text and code.
     */
    interface BoxDetailsListener {
        void onHttpBoxDetailsSuccess(BoxDetailsResp boxDetailsResp);
        void onHttpBoxDetailsError(String errorText, String errorCode);

    }

}
