package com.valnonia.cms.clothingbatch.api;

/**
 * Calls for one channel page, reminder sign-up and the platform list; implementations post the
 * request and report through their callback.
 */
public interface ChannelContract {
    /** @POST channelInfo.json
     *  @param itemId 频道id
     *  @param pageIndex 页码
     *  @param pageSize 每页大小
     *  @param sortOrder 排序
     */
    void getChannelData(String itemId, int pageIndex, int pageSize, String sortOrder);

    /** @POST setRemind.json
     *  @param activityId 活动id
     *  @param tel        联系地址
     */
    void getRemindInfo(String activityId,String tel);

    /** @POST getPlatformList.json
     */
    void getCompanyInfos(String plateform);

}
