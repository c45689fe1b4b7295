package com.valnonia.coupon.api;

/**
 * Coupon network calls. Every method only starts a request and returns nothing. Results are
 * delivered asynchronously through the callback given to the implementation. Parameter values are
 * sent as strings under short server keys such as uc_to for the user token and sy_pa or sy_si for
 * page and size. Callers must pass the numeric codes described on each method, because the
 * implementation forwards them unchanged.
 */
public interface CouponApi {
    /**
     * 购物车首页
     */
    void getCartHome(String userToken);

    /**
     * 选择折扣券
     */
    void selectCoupon(String uc_to,String or_ok,String st_si,long co_ci);

    /**
     * 通过卡券类型id(ca_type)取折扣券列表
     */
    void getCouponCenterTypeList(String userToken, int cardId, String orderId, int couponType, int page, String pageSize);

    /**
     * 获取订单页面优惠券列表（所有页面优化券列表接口）
     * @param userToken 用户token
     * @param orderId 订单id
     * @param stallId 商铺id
     * @param isUsed 0 未使用 ；1 已使用
     * @param page 当前页码
     * @param pageSize 分页大小
     */
    void getSettleCouponList(String userToken, String orderId, String stallId, int isUsed, int page, int pageSize);

    /**
     * 获取可用商家范围
     */
    void getUsableBusiScope();

    /**
     * 兑换码领取
     */
    void takeCouponByCdk(String userToken, String cdk);

    /**
     * 获取各个类型的卡券数量
     */
    void getCouponCount(String userToken);

    /**
     * 根据卡券type查询优惠券
     * @param couponCoin 是否有金币优惠卷 1.全部 2.不包含金币
     * @param couponType 0：全部优惠券  1：可使用优惠券 2：失效优惠券
     */
    void getUserCoupon(String userToken,int couponCoin, int couponType, int page, int size);

    /**
     * 搜索优惠卷商品列表
     * @param keyword       关键字
     * @param page          当前页码
     * @param size          分页大小
     * @param sortType      排序类型：1：默认，2：价格降序，3：评论数降序
     * @param searchType      1：商家，2：商品，3：商家商品
     */
    void searchCouponMerchs(String keyword, String couponCoin, String cardType, String stallSearchMerch, int page, int size, String sortType, String searchType);

    /**
     * 根据卡券id获取分类信息
     * @param couponId 卡券id
     */
    void getCategoryByCouponData(String couponId);

    /**
     * 获取商品类型列表
     * @param keyword 关键字
     * @param categoryId 分类id
     * @param page 当前页码
     * @param size 分页大小
     * @param sortType     排序类型：1：默认，2：价格降序，3：评论数降序
     * @param searchType   1：商家，2：商品，3：商家商品
     */
    void getMerchList(String keyword,int categoryId,int page,int size,String sortType,String searchType);

    /**
     * 获取商铺弹层数据
     * @param userToken 用户token
     * @param stallId 商铺id
     */
    void getPopMstallInfo(String userToken, String stallId);

    /**
     * 根据卡券id获取商品列表
     * @param couponId 卡券id
     * @param page 当前页码
     * @param size 分页大小
     */
    void getStallMerchandiseByCoupon(String couponId, int page, int size);

    /**
     * 	卡券列表 （已领、未领）
     * @param type 卡券类型id
     * @param canUse 是否已领取（0：所有、1：已领取、2：未领取）
     * @param page 当前页码
     * @param size 分页大小
     */
    void getCouponList(String userToken, int type, int canUse, int page, int size);

    /**
     * 领取卡券
     * @param couponId 卡券id
     */
    void receiveCoupon(String userToken,String couponId);

}
