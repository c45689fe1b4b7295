/*
 * Lists a merchant's store notices page by page with a state filter, saves or updates one
 * StoreNoticeInfo, and changes a notice's state. Every call takes a cacheId and returns nothing.
 */
package com.valnonia.core.contract;

import com.valnonia.core.bean.store.StoreNoticeInfo;

public interface StoreNoticeApi {

    void getStoreNoticeList(String merchantId, int pageNumber, int pageSize, String stateSearch, String cacheId);

    void saveOrUpdateStoreNotice(StoreNoticeInfo storeNoticeInfo, String cacheId);

    void changeNoticeState(String noticeId, String storeMerchant, String cacheId);
}
