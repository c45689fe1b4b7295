package com.valnonia.easybox.api;

import com.valnonia.core.bean.easybox.AddThOrderReq;
import com.valnonia.core.bean.easybox.AddThOrderResp;

/**
 * 滞销商品修改
 */
public interface AddThOrderApi {
    /**
     * Submits unsalable-goods changes. The result arrives through the registered
     * AddThOrderListener.
     */
    void addThOrder(AddThOrderReq addThOrderReq);
    void setOnHttpAddThOrderListener(AddThOrderListener addThOrderListener);

    /**
     * Called with the server response on success, or with an error text and code on failure.
     */
    interface AddThOrderListener {
        void onHttpAddThOrderSuccess(AddThOrderResp addThOrderResp);
        void onHttpAddThOrderError(String errorText, String errorCode);

    }

}
