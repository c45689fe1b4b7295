package com.valnonia.core.contract;

/**
 * 购物车相关接口
 *
 */
public interface CartApi {

    /**
     * 获取购物车列表
     * @param userId
     */
    void getNewCartList(String userId, String provinceId, String cityId, String areaId);

    /**
     * 修改购物车购买数量
     * @param productId 商品id
     * @param userId 用户id
     * @param count 数量
     */
    void modifyCartProd(String productId, String userId, long count);

    /**
     * 购物车商品选中与取消选中（不需要提交订单）
     * @param userId
     * @param productId
     */
    void selectCartProd(String userId, String productId, int isSelect);

    /**
     * 删除购物车中商品
     * @param productId
     */
    void delCartGoodsProd(String userId, String productId);

    /**
     * 删除购物车中商品(失效商品)
     * @param goodsId
     */
    void delCartGoodsByGoodsIdProd(String userId, String goodsId);

    /**
     * 删除所有失效商品
     */
    void delCartAllInvalidProd(String userId);


    /**
     * 收藏购物车商品
     * @param userId
     * @param goodsId
     */
    void cartGoodsCollects(String userId, String goodsId, int isChecked);

    /**
     * 领取优惠券
     * @param userId
     */
    void receiveCoupon(String userId, String couponId);

    /**
     * 获取当前商家优惠卷
     * @param userId
     * @param storeId
     */
    void getStoreCouponList(String userId, long storeId);

    /**
     * 礼品选取和未选取列表
     */
    void getLookGiftList(String userId, String topicId, String page, String pageSize);
    /**
     * Ids are long and paging is int here, unlike the String-based getLookGiftList above.
     */
    void getGiftChooseOrNotList(long giftType, int page, int pageSize, long topicId, long cartStatus, String userId);

    /**
     * 切换购物车活动 换店
     * @param userId
     * @param topicId
     * @param shopMainId
     */
    void cartSwitchTopic(String userId, long topicId, long shopMainId);

}
