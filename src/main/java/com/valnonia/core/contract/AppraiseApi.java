package com.valnonia.core.contract;

/**评价相关接口*/
public interface AppraiseApi {

    /**获取待评价的商品列表*/
    void getNotEvaluateGoodsList(String userId, int page, String size);

    /**保存评价信息*/
    void saveAppraise(String userId,
                      String goodsId,
                      String imageUrls,
                      String title,
                      String content,
                      String starLevel,
                      String labelIds);

    /**
     * 获取用户的评价总数
     * @param userId
     */
    void getAppraiseCount(String userId);

    /**
     * 获取用户某个商品的评价数量
     * @param userId
     * @param merchId
     */
    void getAppraiseAllCount(String userId, String merchId);

    /**
     * 获取用户某个商品的评价列表
     * @param userId
     * @param merchId
     * @param page
     * @param pageSize
     * @param categoryId
     */
    void getAppraiseAllList(String userId, String merchId, int page, String pageSize, String categoryId);

    /**
     * 获取我的点评列表
     * @param userId
     * @param page
     * @param pageSize
     */
    void getMyEvaluateGoodsList(String userId, int page, String pageSize);

    /**
     * 获取评论详情
     * @param userId
     * @param goodsId
     */
    void getAppraiseDetail(String userId, String goodsId);

    /**
     * 获取用户评论数量
     * @param userId
     */
    void getAppraiseCenterCount(String userId);
}
