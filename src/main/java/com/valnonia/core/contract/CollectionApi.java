/*
 * Declares collecting an item or stall, counting collections and listing collected items or
 * stalls; four of the five calls take one request object.
 */
package com.valnonia.core.contract;

import com.valnonia.core.bean.accountbean.CollGoodListReq;
import com.valnonia.core.bean.accountbean.CollStallListReq;
import com.valnonia.core.bean.accountbean.CollectMerchReq;
import com.valnonia.core.bean.accountbean.CollectStallReq;

/**
 * All methods return void, so results must arrive by another path.
 */
public interface CollectionApi {

    /**
     * 收藏商品
     */
    void collectMerch(CollectMerchReq req);

    /**
     * 收藏摊铺
     */
    void collectStall(CollectStallReq req);

    /**
     * 获取收藏数量
     * @param userId
     * @param isMerch
     */
    void getTotalCount(String userId, boolean isMerch);

    /**
     * 获取收藏商品列表
     */
    void getCollectionGoodsList(CollGoodListReq req);
    /**
     * 获取收藏摊铺列表
     */
    void getCollectionStallList(CollStallListReq req);
}
