/*
 * Builds the request parameters for wallet queries, namely balance info, detail pages, awarded
 * prizes and an interface status check, and posts each with ApiClient.post and the listener
 * inherited from ApiBase. Every method creates a new map; all except getInterfaceStatus send the
 * account under uc_to. getEnableWalletDetail and getUnableWalletDetail post to the same endpoint
 * and differ only in the fixed values they put under de_us and de_ty.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.contract.WalletApi;

import java.util.HashMap;

public class WalletApiClient extends ApiBase implements WalletApi {
    public WalletApiClient(UiCallback listener) {
        super(listener);
    }

    @Override
    public void getMyWalletInfo(String accountId) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.post("https://app.mall.example/api/myWallet/getMyWalletInfo.json", params, listener);
    }

    /**
     * 获取可用金额
     * @param accountId
     * @param state
     * @param pageIndex
     * @param pageSize
     * */
    @Override
    public void getEnableWalletDetail(String accountId, String state, int pageIndex, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        // de_us is fixed at "0" and de_ty comes from the caller's state. getUnableWalletDetail
        // uses "1" and a fixed "0" instead.
        ApiClient.putStringParams(params, "de_us", "0");
        ApiClient.putStringParams(params, "de_ty", state);
        ApiClient.putStringParams(params, "sy_pa", pageIndex + "");
        ApiClient.putStringParams(params, "sy_si", pageSize + "");
        ApiClient.post("https://app.mall.example/api/myWallet/getMyWalletDetail.json", params, listener);
    }

    /**
     * 获取不可用金额
     * @param accountId
     * @param pageIndex
     * @param pageSize
     * */
    @Override
    public void getUnableWalletDetail(String accountId, int pageIndex, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        // de_us "1" together with a fixed de_ty of "0" is the only difference from
        // getEnableWalletDetail, which sends "0" and the caller's state.
        ApiClient.putStringParams(params, "de_us", "1");
        ApiClient.putStringParams(params, "de_ty", "0");
        ApiClient.putStringParams(params, "sy_pa", pageIndex + "");
        ApiClient.putStringParams(params, "sy_si", pageSize + "");
        ApiClient.post("https://app.mall.example/api/myWallet/getMyWalletDetail.json", params, listener);
    }

    /**
     * 获取账户奖品
     * @param accountId
     * @param pageIndex
     * @param pageSize
     * */
    @Override
    public void getLotteryAwardList(String accountId, int pageIndex, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "sy_pa", pageIndex + "");
        ApiClient.putStringParams(params, "sy_si", pageSize + "");
        ApiClient.post("https://app.mall.example/api/lotteryNew/getLotteryAwardList.json", params, listener);
    }

    @Override
    public void getInterfaceStatus(String key) {
        HashMap<String, String> params = new HashMap<>();
        // The value under in_ke is the literal recharge_switch, so every call builds the same
        // request whatever key is passed.
        ApiClient.putStringParams(params,"in_ke", "recharge_switch");
        ApiClient.post("https://app.mall.example/api/version/interfaceStatusInfo.json", params, listener);
    }


}
