package com.valnonia.core.contract;

import com.valnonia.core.bean.ThreeLevelAddressInfo;

public interface MerchandiseApi {

    /**
     * 购物车商品数量
     * @param userId
     */
    void getMyCartTotalSize(String userId);

    /**
     * 添加商品到购物车
     * @param merchId
     * @param userId
     * @param productId
     * @param num
     */
    void addMerchToCart(String merchId, String userId, String productId,String num);

    /**
     * 获取商品信息
     * @param userId
     * @param id
     * @param threeLevelAddressInfo
     */
    void getMerdetail(String userId, String id, ThreeLevelAddressInfo threeLevelAddressInfo);

    /**
     * 获取商品属性集合
     * @param goodsId
     */
    void getMerchProperty(String goodsId);

    /**
     * 获取商品详细描述
     * @param goodsId
     */
    void getMerchDetailDescription(String goodsId);

    /**
     * 获取商品SKU
     * @param goodsId
     */
    void getMerchSku(String goodsId, ThreeLevelAddressInfo threeLevelAddressInfo);

    /**
     * 商品评论
     * @param goodsId
     */
    void getMerchMerappraise(String goodsId);

    /**
     * 获取推荐商品列表
     * @param stallId
     * @param merchId
     */
    void getRecommendProducts(String stallId, String merchId);

    /**
     * 记录分享商品信息
     * @param userId
     * @param platform
     */
    void saveShareProdLog(String userId, int shareScene, String platform, String logId, int responseState);

    /**
     * 获取分享商品logid
     * @param userId
     * @param goodsId
     */
    void getShareProdLogid(String userId, String goodsId);

    /**
     * 计算运费
     * @param threeLevelAddressModle
     */
    void calculationFreight(String merchId, ThreeLevelAddressInfo threeLevelAddressModle);

    /**
     * 获取满送券
     * @param merchId
     */
    void getFullMinuInfo(String merchId);

    /**
     * 领取优惠券
     * @param couponId
     * @param userId
     */
    void takeCoupon(String couponId, String userId);

    /**
     * Asks to be reminded when the item's activity starts; startTime is the activity's start time.
     */
    void postActivityTips(String merchId, String userId, String startTime);


    /**
     * Paged list; pageIndex and pageSize are passed as Strings.
     */
    void getVeryCheapListData(String pageIndex, String pageSize, String tabIndex);
    /**
     * Loads the banner image for the low-price list.
     */
    void getVeryCheapImg();
    /**
     * Looks up the coupons offered for one item.
     */
    void getCouponInfoInfo(String merchId, String userId);

    /**
     * 获取自己的礼金卡列表
     * @param userId
     * @param pageIndex
     * @param pageSize
     */
    void getGiftcardList(String userId, int pageIndex, String pageSize, int giftCardStatus);

    /**
     * 下赠送礼金卡订单
     * @param userId
     * @param productIds
     * @param orderNums
     */
    void createGiftOrder(String userId, String productIds, String orderNums);

    /**
     * 礼金卡提成快充
     * @param userId
     * @param giftcardId
     */
    void giftcardRechargeToSelf(String userId, long giftcardId);

    /**
     * 礼金卡中心列表
     * @param userId
     * @param page
     * @param pageSize
     */
    void getGiftcardCenterList(String userId, int page, String pageSize);

    /**
     * 赠送礼金卡
     * @param giftcardId
     * @param productId
     * @param mobile
     * @param payPwd
     */
    void giveGiftcard(String userId, long giftcardId, long productId, String mobile, String payPwd);

    //保存礼金卡信息
    void saveGiftcardOrder(String userId, String orderNums, String productIds);
}
