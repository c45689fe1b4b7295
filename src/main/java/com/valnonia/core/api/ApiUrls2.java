/*
 * Holds the HTTP endpoint addresses as strings, each joined at compile time from one of two base
 * addresses and a relative path ending in .json. Every field is a static final String built only
 * from literals, so each is a compile-time constant. The compiler copies these values into the
 * classes that read them, so a changed base or path reaches those classes only when they are
 * recompiled.
 */
package com.valnonia.core.api;

public class ApiUrls2 {

    /**
     * The trailing slash separates host and path: the paths joined to this base begin with api
     * rather than a slash.
     */
    public static final String appBaseUrl = "https://app.mall.example/";
    /**
     * Only searchTescobrandUrl and searchTescoMerchUrl build on this base; every other field uses
     * appBaseUrl.
     */
    public static final String searchBaseUrl = "https://api-search.mall.example/";

    /**
     * For example, getOrderStatusUrl is appBaseUrl followed by api/propOrder/getOrderStatus.json;
     * the joined string is fixed at compile time, not assembled at run time.
     */
    public static final String getOrderStatusUrl = appBaseUrl + "api/propOrder/getOrderStatus.json";
    public static final String getPayGatewayListUrl = appBaseUrl + "api/pay/getPayGatewayList.json";
    public static final String orderBuyAgainUrl = appBaseUrl + "api/propOrder/orderBuyAgain.json";
    /**
     * Both search fields share the api/search segment, so a change to searchBaseUrl moves both
     * together and leaves the app endpoints untouched.
     */
    public static final String searchTescobrandUrl = searchBaseUrl + "api/search/searchTescobrand.json";
    public static final String searchTescoMerchUrl = searchBaseUrl + "api/search/searchTescoMerch.json";
    public static final String getBuyPermitInfoUrl = appBaseUrl +"api/propConfig/getBuyPermitInfo.json";
    public static final String grfOrderInfoUrl = appBaseUrl +"api/propOrder/grfOrderInfo.json";
    public static final String addGrfUrl = appBaseUrl +"api/propOrder/addGrf.json";
    public static final String getGrfHeadDetailUrl = appBaseUrl + "api/propOrder/getGrfHeadDetail.json";
    public static final String grfListUrl = appBaseUrl + "api/propOrder/grfList.json";
    public static final String cancelPropGrfHeadUrl = appBaseUrl + "api/propOrder/cancelPropGrfHead.json";
    public static final String checkServiceInfoUrl = appBaseUrl + "api/userCertification/checkServiceInfo.json";
    public static final String propCmsPageUrl = appBaseUrl +"api/propCms/page.json";
    public static final String moTopicPmUrl = appBaseUrl + "api/propTopicPm/moTopicPm.json";
    public static final String pmListUrl = appBaseUrl +"api/propTopicPm/pmList.json";
    public static final String getBuyerPmDataUrl = appBaseUrl + "api/propRecord/getBuyerPmData.json";
    public static final String modifyCartTopicUrl = appBaseUrl +"/api/propCart/modifyCartTopic.json";
    public static final String getPropLogisticsInfoUrl = appBaseUrl +"/api/propOrder/getPropLogisticsInfo.json";

    /**
     * From here the propCoupon and scratchCard paths come first, then happyGo, propCart and
     * propOrder paths mixed together; the order of the fields has no effect on their values.
     */
    public static final String QRCodeSendUrl = appBaseUrl +"api/propCoupon/QRCodeSend.json"; //扫码跳转
    public static final String getCouponCountUrl = appBaseUrl +"api/propCoupon/getCouponCount.json"; //买家礼品卡数量
    public static final String getCouponDetailUrl = appBaseUrl +"api/propCoupon/getCouponDetail.json"; //查看礼品卡详情
    public static final String checkUserPropCouponUrl = appBaseUrl +"api/propCoupon/checkUserPropCoupon.json";//查看该是否能领取礼品卡
    public static final String getUserPropCouponUrl = appBaseUrl +"api/propCoupon/getUserPropCoupon.json";//立即领取
    public static final String getMyCouponUrl = appBaseUrl +"api/propCoupon/getMyCoupon.json";
    public static final String getAwardPropCouponUrl = appBaseUrl +"api/propCoupon/getAwardPropCoupon.json";
    public static final String checkPropCouponUrl = appBaseUrl +"api/propCoupon/checkPropCoupon.json";
    public static final String couponConditionDisplayUrl = appBaseUrl +"api/propCoupon/condition/display.json";
    public static final String couponConditionScrachUrl = appBaseUrl +"api/propCoupon/condition/scrach.json";
    public static final String userScratchUrl = appBaseUrl +"api/scratchCard/userScratch.json"; //刮一下
    public static final String scratchAwardListUrl = appBaseUrl +"api/scratchCard/awardList.json"; //刮卡获取
    public static final String getMyCardDetailUrl = appBaseUrl +"api/propCoupon/getMyCardDetail.json";
    public static final String getMyCardListUrl = appBaseUrl +"api/propCoupon/getMyCardList.json";
    public static final String getMyPrizeListUrl = appBaseUrl +"api/propCoupon/getMyPrizeList.json";
    /**
     * The only field on the autoMarket segment; like its neighbours it depends on appBaseUrl
     * alone.
     */
    public static final String propOrderLotteryUrl = appBaseUrl +"api/autoMarket/propOrderLottery.json";
    public static final String merdetailUrl = appBaseUrl +"api/happyGo/merdetail.json";
    public static final String getMerchDetailDescriptionUrl = appBaseUrl +"api/happyGo/getMerchDetailDescription.json";
    public static final String getCartProdNumUrl = appBaseUrl +"api/propCart/getCartProdNum.json";
    public static final String modifyCartProdUrl = appBaseUrl +"api/propCart/modifyCartProd.json";
    public static final String cancelReasonUrl = appBaseUrl +"api/propOrder/cancelReason.json";
    public static final String cancelOrderUrl = appBaseUrl +"api/propOrder/cancelOrder.json";
    /**
     * The only field on the buyerCertification segment; userCertification, a different segment, is
     * used by checkServiceInfoUrl above.
     */
    public static final String succesCertificationUrl = appBaseUrl +"api/buyerCertification/succesCertification.json";
    public static final String countOrderStatusUrl = appBaseUrl +"api/propOrder/countOrderStatus.json";
    public static final String createPropStateUrl = appBaseUrl +"api/propOrder/createPropState.json";
    public static final String modifyPropPayTypeUrl = appBaseUrl +"api/propOrder/modifyPropPayType.json";
    public static final String confirmReceiptUrl = appBaseUrl +"api/propOrder/confirmReceipt.json";
    public static final String addCartProdUrl = appBaseUrl +"api/propCart/addCartProd.json";
    public static final String subCartProdUrl = appBaseUrl +"api/propCart/subCartProd.json";
    public static final String orderDetailUrl = appBaseUrl +"api/propOrder/orderDetail.json";
    public static final String orderListUrl = appBaseUrl +"api/propOrder/orderList.json";
    public static final String selectAllLevel12CategoryUrl = appBaseUrl +"api/propFrontCate/selectAllLevel12Category.json";
    public static final String delCartInvalidProdUrl = appBaseUrl + "api/propCart/delCartInvalidProd.json";
    public static final String delCartProdUrl = appBaseUrl + "/api/propCart/delCartProd.json";
    public static final String getCartDataUrl = appBaseUrl + "/api/propCart/getCartData.json";
    public static final String getTopicGiftInfoUrl = appBaseUrl + "api/propCart/getTopicGiftInfo.json";
    public static final String selectCartProdUrl = appBaseUrl + "/api/propCart/selectCartProd.json";
    public static final String selectCartProdBatchUrl = appBaseUrl + "/api/propCart/selectCartProdBatch.json";
    /**
     * propCreateOrderUrl and getPayParamUrl sit on different segments, propOrder and pay, but on
     * the same base, so both move if appBaseUrl changes.
     */
    public static final String propCreateOrderUrl = appBaseUrl + "api/propOrder/propCreateOrder.json";
    public static final String getPayParamUrl = appBaseUrl + "api/pay/getPayParam.json";

}
