/*
 * Contract the search host implements so attached fragments can read and set the keyword and
 * source type, read the tag, stall and new-product-days filters, and track whether this is the
 * first search entry.
 */
package com.valnonia.store.market.contract;

/**
 * 搜索参数接口
 */
public interface SearchArguments {

    /***
     * 获取搜索条件
     */
    String getSearchKey();

    /***
     * 获取来源类型
     */
    int getFromType();

    /***
     * 设置搜索条件
     */
    void setSearchKey(String searchKey);

    /***
     * 设置来源类型
     */
    void setFromType(int fromType);
    /**
     * 获取标签ID
     */
    String getTagId();

    /**
     * 获取档口ID
     */
    String getStallId();
    /**
     * 新品天数
     */
    String getNewProDays();

    boolean isFromStallDetail();

    void setIsFirstEnterSearch(boolean isfirst);

    boolean isFirstEnterSearch();

    /**
     * 为 "1" 时 搜索后发送结果并关闭当前页面
     * */

    String getFromStoreGoodsNew();
}
