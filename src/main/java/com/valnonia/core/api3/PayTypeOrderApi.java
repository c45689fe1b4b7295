/*
 * Posts the requests of a buy-now checkout: changing an order's pay type, changing its send or
 * pickup type for a stall, creating a state, committing that state as an order, and viewing a
 * stall's products. Each method fills a map through ApiClient.putStringParams and hands the reply
 * to the listener inherited from ApiBase; the class keeps no state of its own.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.contract.BuyNowApi;

import java.util.HashMap;

public class PayTypeOrderApi extends ApiBase implements BuyNowApi {

    public PayTypeOrderApi(DataCallback callback) {
        super(callback);
    }

    @Override
    public void modifyPayType(String userId, String orId, int orPt) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "or_ok", orId);
        // The int pay type goes as decimal text, so 2 becomes "2".
        ApiClient.putStringParams(params, "or_pt", String.valueOf(orPt));

        ApiClient.post("https://app.wholesale.example/api/order/newModifyPayType.json",
                params, listener);

    }

    @Override
    public void updateStateSendType(String userId, String orId, String stSi, int pickType) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "or_ok", orId);
        ApiClient.putStringParams(params, "st_si", stSi);
        // pickType goes as decimal text under or_st, alongside the stall key st_si.
        ApiClient.putStringParams(params, "or_st", String.valueOf(pickType));

        ApiClient.post("https://app.wholesale.example/api/order/newUpdateStateSendType.json",
                params, listener);

    }

    /**
     * The caller's own map is passed on rather than a copy, so whatever putStringParams adds for
     * uc_to lands in the caller's HashMap, which is then posted as the request parameters.
     */
    @Override
    public void buyNow(String userCode, HashMap<String, String> headerMap) {
        ApiClient.putStringParams(headerMap, "uc_to", userCode);
        ApiClient.post("https://app.wholesale.example/api/state/newCreateState.json",
                headerMap, listener);

    }

    /**
     * No uc_to is sent here; the request is keyed by the order id together with the or_res and
     * sy_sy values.
     */
    @Override
    public void commitStateCreateOrder(String orderId, String orderRes, String syWl) {

        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "or_ok", orderId);
        ApiClient.putStringParams(params, "or_res", orderRes);
        ApiClient.putStringParams(params, "sy_sy", syWl);
        ApiClient.post("https://app.wholesale.example/api/order/commitStateCreateOrder.json",
                params, listener);
    }

    @Override
    public void getStallsProds(String userCode, String orderCode, String stallId) {

        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.putStringParams(params, "or_ok", orderCode);
        ApiClient.putStringParams(params, "st_id", stallId);
        ApiClient.post("https://app.wholesale.example/api/state/viewStallsProds.json",
                params, listener);
    }

}
