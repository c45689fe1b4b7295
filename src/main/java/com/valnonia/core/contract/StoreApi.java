package com.valnonia.core.contract;

import java.util.HashMap;

/**
 * Store goods search, store documents, categories and business orders.
 */
public interface StoreApi {

    /**店铺商品搜索*/
    void searchStoreGoodsList(String userId, String storeId, String keyword, int page, int pageSize, HashMap params);

    /**
     * 获取文档类别详细列表（商铺文档首页）
     * */
    void getDocumentsList(String userId, String pageIndex, String pageSize, int documentType);

    /**
     * 复制文档（商铺文档首页）
     * @param userId
     * @param documentId
     */
    void getCopyDocumentsDetailInfo(String userId, String documentId);

    /**
     * 获取文档详细信息（商铺文档首页）
     * @param userId
     * @param documentId
     */
    void getDocumentsDetailInfo(String userId, String documentId);

    /**
     * Lists the categories of one store as seen by this user.
     */
    void getStoreCategoryList(String userId, String storeId);

    /**
     * goodsId identifies the item whose details are returned.
     */
    void getStoreGoodsDetails(String userId, String goodsId);

    /**
     * amount is a double, so amounts are sent as floating point, not in integer units.
     */
    void createBusinessOrder(String userId, double amount, String buyer, String productIds, String buyNums);

}
