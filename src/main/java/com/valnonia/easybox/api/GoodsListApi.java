package com.valnonia.easybox.api;

import com.valnonia.core.bean.easybox.GoodsListReq;
import com.valnonia.core.bean.easybox.GoodsListResp;

import java.util.ArrayList;

/**
 * 商品列表接口
 */
public interface GoodsListApi {
    /**
     * needDialog is passed with each request and chooses whether the loading dialog is shown.
     */
    void requestGoodsListData(GoodsListReq goodsListReq, boolean needDialog);
    void setOnHttpGoodsListDataListener(GoodsListListener goodsListListener);

    interface GoodsListListener {
        /**
         * Success delivers an ArrayList of goods entries.
         */
        void onHttpGoodsListSuccess(ArrayList<GoodsListResp> listResp);
        void onHttpGoodsListError(String errorText, String errorCode);

    }

}
