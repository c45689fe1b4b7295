/*
 * Sends store-clerk management requests: list, detail, review, delete, right setting and status
 * switching. Values go into the HashMap with plain put rather than ApiClient.putStringParams, so a
 * null argument is stored as a null value. Each method posts to its own fixed endpoint, and
 * results go to the inherited listener. Every method that targets a single clerk sends that
 * clerk's id under "cl_te".
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.contract.ClerkApi;

import java.util.HashMap;

/**
 * 员工管理 实现类
 */
public class ClerkApiImpl extends ApiBase implements ClerkApi {
    public ClerkApiImpl(DataCallback dataCallback) {
        super(dataCallback);
    }

    /**
     * 员工列表
     *
     * @param storeMerchant 商户Id
     * @param siteSearch    站点
     * @param state         拉取状态
     */
    @Override
    public void clerkList(String storeMerchant, String siteSearch, int pageNumber,
                          int pageSize, String state, String uid) {
        // Here "st_si" carries the page size, while StoreApiImpl uses the same key for a stall id.
        // With pageNumber 1 and pageSize 10, the map gets "st_pa"="1" and "st_si"="10".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("st_me", storeMerchant);
        params.put("st_pa", String.valueOf(pageNumber));
        params.put("st_si", String.valueOf(pageSize));
        params.put("si_se", siteSearch);
        params.put("st_st", state);
        params.put("uc_to", uid);
        ApiClient.post("https://app.shop.example/api/storemember/clerkList.json",
                params, this.listener);
    }

    /**
     * 员工详情
     *
     * @param uid     用户ID
     * @param clerkId 员工ID
     */
    @Override
    public void clerkDetail(String uid, String clerkId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The clerk id goes under "cl_te", the same key the review, delete, right and status calls
        // use.
        params.put("uc_to", uid);
        params.put("cl_te", clerkId);
        ApiClient.post("https://app.shop.example/api/storemember/clerkDetail.json",
                params, this.listener);
    }

    /**
     * 员工审核
     *
     * @param uid       用户ID
     * @param clerkId   员工ID
     * @param operation 操作
     */
    @Override
    public void clerkChosen(String uid, String clerkId, String operation) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uc_to", uid);
        params.put("cl_te", clerkId);
        // operation is sent as given under "st_do"; no values are checked here.
        params.put("st_do", operation);
        ApiClient.post("https://app.shop.example/api/storemember/clerkChosen.json",
                params, this.listener);
    }

    /**
     * 员工删除
     *
     * @param uid     用户ID
     * @param clerkId 员工ID
     */
    @Override
    public void deleteClerk(String uid, String clerkId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Deleting sends the same two keys as clerkDetail but posts to the cleanClerk endpoint.
        params.put("uc_to", uid);
        params.put("cl_te", clerkId);
        ApiClient.post("https://app.shop.example/api/storemember/cleanClerk.json",
                params, this.listener);
    }

    /**
     * 设置权限
     *
     * @param uid   用户ID
     * @param openRightId  开启的权限
     * @param closeRightId 关闭的权限
     * @param clkid 员工标识
     */
    @Override
    public void clerkRightSet(String uid, String openRightId, String closeRightId, String clkid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uc_to", uid);
        params.put("cl_te", clkid);
        // Opened and closed right ids go under "cl_ri" and "cl_ur".
        // UserApiImpl.setEmployeeRightFirst posts to this same endpoint with these same keys.
        params.put("cl_ri", openRightId);
        params.put("cl_ur", closeRightId);
        ApiClient.post("https://app.shop.example/api/storemember/clerkRightSet.json",
                params, this.listener);
    }

    /**
     * 员工状态
     *
     * @param uid     用户ID
     * @param clkid   员工ID
     * @param clkstat 员工状态
     */
    @Override
    public void clerkSwitchStatus(String uid, String clkid, int clkstat) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uc_to", uid);
        params.put("cl_te", clkid);
        // The int status is sent as text, so 0 becomes "0".
        params.put("cl_st", String.valueOf(clkstat));
        ApiClient.post("https://app.shop.example/api/storemember/clerkSwitchStatus.json",
                params, this.listener);
    }
}
