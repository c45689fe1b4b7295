/*
 * Declares a sell-details request and a listener that receives either a SellDetailsResp on success
 * or an error text and code on failure.
 */
package com.valnonia.easybox.api;

import com.valnonia.core.bean.easybox.SellDetailsReq;
import com.valnonia.core.bean.easybox.SellDetailsResp;

/**
 * 我的 销售详情
 */
public interface SellDetailsApi {
    void requestSellDetails(SellDetailsReq req);
    void setOnHttSellDetailsListener(SellDetailsListener sellDetailsListener);

    interface SellDetailsListener {
        void onHttpSellDetailsSuccess(SellDetailsResp sellDetailsResp);
        void onHttpSellDetailsError(String errorText, String errorCode);

    }

}
