package com.valnonia.easybox.api;

import com.valnonia.core.bean.easybox.GoodsListReq;
import com.valnonia.core.bean.easybox.GoodsListResp;

import java.util.ArrayList;

/**
 * 商品列表接口
 */
public interface GoodsListApi {
    /**
     * The boolean wareType is passed with each request and selects which goods list to fetch.
     */
    void requestGoodsListData(GoodsListReq goodsListReq, boolean wareType);
    void setOnHttpGoodsListDataListener(GoodsListListener goodsListListener);

    interface GoodsListListener {
        /**
         * Success delivers an ArrayList of goods entries.
         */
        void onHttpGoodsListSuccess(ArrayList<GoodsListResp> listResp);
        void onHttpGoodsListError(String errorText, String errorCode);

    }

}
