/*
 * Requests store data by user id and stall id: evaluations, activities, store info and coupons.
 * The product-detail call takes a merchandise id and a ThreeLevelAddressInfo instead of a stall
 * id. Every call returns void, so results must reach the caller by some route other than the
 * return value.
 */
package com.valnonia.core.contract;

import com.valnonia.core.bean.ThreeLevelAddressInfo;

public interface StoreInfoApi {

    void getStoreProEvaluateInfo(String userId, String stallsId);

    void getStoreActivityInfo(String userId, String stallsId);

    void getStoreProductDetailInfo(String userId, String merchandiseId, ThreeLevelAddressInfo threeLevelAddressInfo);

    void getStoreInfo(String userId, String stallsId);

    void getStoreCoupon(String userId, String stallsId);

    void requestShareCount(String cacheId, int shareOrder, String shareMidia, String shareId, int shareSource);
}
