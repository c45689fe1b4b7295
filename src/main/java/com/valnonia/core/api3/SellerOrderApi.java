/*
 * Posts the seller side of customer-service orders: a paged list filtered by operate status, one
 * order's detail, and the seller's handling of an order with its text, opinion and proof picture.
 * Each method builds a fresh map through ApiClient.putStringParams and replies go to the listener
 * inherited from ApiBase.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.contract.SellOrderApi;

import java.util.HashMap;

public class SellerOrderApi extends ApiBase implements SellOrderApi {

    public SellerOrderApi(DataCallback callback) {
        super(callback);
    }

    /**
     * Paging values arrive as strings and are passed through unchanged, unlike the int paging
     * elsewhere.
     */
    @Override
    public void getSellOrderListDates(String userId, String orderOperateStatus, String pageIndex, String pageSize) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "orderOperateStatus", orderOperateStatus);
        ApiClient.putStringParams(params, "sy_pa", pageIndex);
        ApiClient.putStringParams(params, "sy_si", pageSize);

        ApiClient.post("https://app.wholesale.example/api/customerOrder/selectSellerOrder.json",
                params, listener);
    }

    @Override
    public void getSellOrderSecInfos(String userId, String orderId) {

        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "orderId", orderId);
        ApiClient.post("https://app.wholesale.example//api/customerOrder/getServiceOrderDetail.json",
                params, listener);
    }

    /**
     * data travels as operationContent, type as opinion and operateImage as proof_pic; these keys
     * are long names rather than the short codes used in most requests.
     */
    @Override
    public void sentDeallInfoToNet(String userId, String data, String type, String orderId, String operateImage) {

        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "operationContent", data);
        ApiClient.putStringParams(params, "opinion", type);
        ApiClient.putStringParams(params, "orderId", orderId);
        ApiClient.putStringParams(params, "proof_pic", operateImage);
        ApiClient.post("https://app.wholesale.example//api/customerOrder/submitOrderProcess.json",
                params, listener);
    }


}
