/*
 * Requests recharge data for a user: the recharge info, one recharge order's detail, a gift-amount
 * order code and a paged record list. Each call builds a fresh map and passes it with the listener
 * inherited from ApiBase; getGiftAmountOrderCode uses ApiClient.get, while the other three post.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.DataCallback;

import java.util.HashMap;

/**
 * The class shares its simple name with the contract it implements, so that interface is written
 * with its full package name.
 */
public class RechargeApi extends ApiBase implements com.valnonia.core.contract.RechargeApi {

    private static final String RECHARGE_ACTIVITY_ERROR_MSG = "获取充值活动失败";

    public RechargeApi(DataCallback callback) {
        super(callback);

    }

    @Override
    public void getRechargeInfo(String userCode) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.post("https://app.wholesale.example/api/recharge/getRechargeInfo.json",
                params, listener);
    }

    @Override
    public void getRechargeOrderDetail(String userCode, String orderCode) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "or_oc", orderCode);
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.post("https://app.wholesale.example/api/order/rechargeOrderDetail.json",
                params, listener);
    }

    @Override
    public void getGiftAmountOrderCode(String userCode) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.get("https://app.wholesale.example/api/order/giftAmountOrderCode.json",
                params, listener);
    }

    /**
     * A status of 0 means no filter and leaves or_os out; any other status and the paging values
     * go as text, e.g. status 3, page 1, size "20" give "3", "1" and "20", and a null pageSize
     * becomes "null".
     */
    @Override
    public void getRechargeRecord(String userId,int status, int pageIndex, String pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userId);
        if (status!=0) params.put("or_os", status+"");
        params.put("sy_pa", pageIndex+"");
        params.put("sy_si", pageSize+"");
        ApiClient.post("https://app.wholesale.example/api/recharge/rechargeList.json",
                params, listener);
    }
}
