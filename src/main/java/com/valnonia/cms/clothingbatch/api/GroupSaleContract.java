package com.valnonia.cms.clothingbatch.api;

/**
 * Group-sale calls for one activity's details and its paged product list.
 */
public interface GroupSaleContract {
    /** @POST activityInfo.json
     *  @param activityId 活动id
     */
    void getGroupSaleActivityInfo(String activityId);

    /** @POST pmInfoList.json
     *  @param activityId 活动id
     *  @param pageIndex 页码
     *  @param pageSize 每页大小
     *  @param itemId 频道id
     *  @param sortOrder 排序
     */
    void getGroupSalePmInfoList(String activityId, int pageIndex, int pageSize, int itemId, String sortOrder);
}
