/*
 * Sends store-notice requests: paged listing, saving a notice and switching its state. Values go
 * into the HashMap with plain put, so a null argument is stored as a null value. The save method
 * picks between two endpoints from the notice id, while the other methods each use one fixed
 * endpoint. All responses go to the listener inherited from ApiBase.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.bean.store.StoreNoticeInfo;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.contract.StoreNoticeApi;

import java.util.HashMap;

/**
 * 档口公告实现类
 */
public class StoreNoticeApiImpl extends ApiBase implements StoreNoticeApi {

    public StoreNoticeApiImpl(DataCallback dataCallback) {
        super(dataCallback);
    }

    /**
     * 档口公告查询
     *
     * @param merchantId  商户Id
     * @param pageNumber  页码
     * @param pageSize    条数
     * @param stateSearch 状态查询
     * @param cacheId     缓存ID
     */
    @Override
    public void getStoreNoticeList(String merchantId, int pageNumber, int pageSize,
                                   String stateSearch, String cacheId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // "st_pa" and "st_si" hold the page number and page size as text, the same layout
        // ClerkApiImpl.clerkList uses. The state filter goes under "st_qt".
        params.put("st_me", merchantId);
        params.put("st_pa", String.valueOf(pageNumber));
        params.put("st_si", String.valueOf(pageSize));
        params.put("st_qt", stateSearch);
        params.put("uc_to", cacheId);
        ApiClient.post("https://app.shop.example/api/storenotice/noticelist.json",
                params, this.listener);
    }

    /**
     * 公告修改与新增
     *
     * @param storeNoticeInfo 公告信息实体
     * @param cacheId         passid
     */
    @Override
    public void saveOrUpdateStoreNotice(StoreNoticeInfo storeNoticeInfo, String cacheId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // storeNoticeInfo must not be null. The type, content type and merchant id are converted
        // with String.valueOf, while the title and content are stored as returned.
        params.put("nt_nt", String.valueOf(storeNoticeInfo.getNoticeType()));
        params.put("nt_ti", storeNoticeInfo.getNoticeTitle());
        params.put("nt_ct", String.valueOf(storeNoticeInfo.getContentType()));
        params.put("nt_co", storeNoticeInfo.getNoticeContent());
        params.put("st_me", String.valueOf(storeNoticeInfo.getMerchantId()));
        params.put("uc_to", cacheId);
        String url = "https://app.shop.example/api/storenotice/noticeadd.json";
        // The id decides between adding and updating. An id of 0 or less posts to noticeadd with
        // no "nt_id". An id such as 12 switches to noticeupdate and adds "nt_id"="12".
        if (storeNoticeInfo.getId() > 0) {
            url = "https://app.shop.example/api/storenotice/noticeupdate.json";
            params.put("nt_id", String.valueOf(storeNoticeInfo.getId()));
        }
        ApiClient.post(url, params, listener);
    }

    /**
     * 档口公告状态变更
     *
     * @param noticeId      公告ID
     * @param storeMerchant 档口商户ID
     * @param cacheId       passid
     */
    @Override
    public void changeNoticeState(String noticeId, String storeMerchant, String cacheId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only the notice, merchant and user ids are sent; no target state is passed.
        params.put("nt_id", noticeId);
        params.put("st_me", storeMerchant);
        params.put("uc_to", cacheId);
        ApiClient.post("https://app.shop.example/api/storenotice/noticeswitch.json",
                params, this.listener);
    }
}
