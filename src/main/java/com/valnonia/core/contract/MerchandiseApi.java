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
     * @param userId
     * @param goodsId
     * @param skuId
     * @param buyCount
     */
    void addMerchToCart(String userId, String goodsId, String skuId,String buyCount);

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
     * @param userId
     * @param goodsId
     */
    void getRecommendProducts(String userId, String goodsId);

    /**
     * 记录分享商品信息
     * @param userId
     * @param goodsId
     */
    void saveShareProdLog(String userId, int type, String goodsId, String logId, int shareType);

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
    void calculationFreight(String goodsIds, ThreeLevelAddressInfo threeLevelAddressModle);

    /**
     * 获取满送券
     * @param userId
     */
    void getFullMinuInfo(String userId);

    /**
     * 领取优惠券
     * @param userId
     * @param couponId
     */
    void takeCoupon(String userId, String couponId);

    /**
     * Reports that an activity tip was shown, with its source, product and activity name.
     */
    void postActivityTips(String source, String prodId, String activityName);


    /**
     * Paged list; page and pageSize are passed as Strings.
     */
    void getVeryCheapListData(String userId, String page, String pageSize);
    /**
     * Loads the banner image for the low-price list.
     */
    void getVeryCheapImg();
    /**
     * Looks up coupon information for one order number.
     */
    void getCouponInfoInfo(String userId, String orderNo);

    /**
     * 获取自己的礼金卡列表
     * @param userId
     * @param type
     * @param status
     */
    void getGiftcardList(String userId, int type, String status, int flag);

    /**
     * 下赠送礼金卡订单
     * @param userId
     * @param giftcardId
     * @param num
     */
    void createGiftOrder(String userId, String giftcardId, String num);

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
     * @param money
     * @param mobile
     * @param num
     */
    void giveGiftcard(String userId, long giftcardId, long money, String mobile, String num);

    //保存礼金卡信息
    void saveGiftcardOrder(String userId, String giftcardId, String receiverId);
}
