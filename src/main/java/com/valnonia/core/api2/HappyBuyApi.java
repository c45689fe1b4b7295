/*
 * Declares the shop-side requests: product detail, cart edits and selection, settlement and order
 * creation, payment, order status and returns, merchant lists, CMS pages, coupons and lotteries.
 * Every method returns void, so a caller gets no result from the call itself. Several cart methods
 * come in pairs, one with an extra tpId and one without, and the caller picks the overload by
 * whether it has a tpId.
 */
package com.valnonia.core.api2;

import com.valnonia.core.moduleBean.cms.CMSParams;

public interface HappyBuyApi {

    void getMerdetail(String mePmi, String userCode, String tpId);

    void getMerchDetailDescription(String mePmi);

    void getCartProdNum(String userCode);

    /**
     * Both overloads share the same first three arguments, and the four-argument form adds tpId;
     * addCartProd, subCartProd and delCartProd below follow the same pattern.
     */
    void modifyCartProd(String prId, String userCode, String buyNumber);

    void modifyCartProd(String prId, String userCode, String buyNumber,String tpId);

    void getCancelReason(String orderOrcCode);

    void cancelOrder(String angelCode, String orderOrcCode, String reasonTnCode, String cancelReason);

    void getUserInfos(String angelCode);

    void getOrderList(String angeCode, int orderStatue, int pageNO, int pageSize);

    void getCategoryList();

    void getOrderCount(String angeCode);

    void getCouponInfo(String angeCode);

    /**
     * payTotal is the only numeric argument, and prods carries the products as a single String.
     */
    void createSettlementSheet(String angeCode, double payTotal, String prods, String grName);

    void confirmReceipt(String angeCode, String orCode);

    void addCartProd(String angeCode, String prId);

    void addCartProd(String angeCode, String prId,String tpId);

    void subCartProd(String angeCode, String prId);

    void subCartProd(String angeCode, String prId,String tpId);

    void delCartInvalidProd(String angeCode);

    void delCartProd(String angeCode, String prId);

    void delCartProd(String angeCode, String prId,String tpId);

    void getCartData(String angelCode);

    void getGiftInfoByTopicId(String angelCode, long topicId);

    /**
     * prId is a long here but a String in the other cart methods, and isSelect is an int flag;
     * selectCartProdBatch takes an isSelect value without naming any product.
     */
    void selectCartProd(String angelCode, long prId, int isSelect,String tpId);

    void selectCartProdBatch(String angelCode,int isSelect);

    void modifySeletentSheetPayType(String angeCode, String payMode);

    void createOrderDates(String angeCode, String remark);

    void getOrderDetail(String angeCode,String orOc);

    void getPayGatewayList(String angeCode, String country, String tpCode);

    void getOrderStatus(String angeCode, String orCode);

    /**
     * All eight arguments are Strings, so swapping two of them still compiles; keep the declared
     * order exactly.
     */
    void getPayParam(String payMoney, String orderId, String payTypeId, String payMethods, String sourceId, String merchantId, String orderNo, String tpCode);

    void orderBuyAgain(String angeCode, String orOcCode);

    /**
     * Fourteen arguments mix Strings, longs and ints, and neighbours of the same type, such as
     * provinceId, cityId and areaId or couponId and levelString, can be swapped without a compile
     * error.
     */
    void getMerchantList(String angelCode, String categoryTypeId, String bussinessId, String keyWord, long feeType, long typeId, String topicId,int pageNO, int pageSize,long provinceId, long cityId, long areaId,String couponId,String levelString);

    void getBranchListByCategory(String classTag, String levelString);

    void getPermissionInfo(String angelCode);

    void getReturnOrderList(String angeCode, int pageNO, int pageSize);

    void applicationReturnGooods(String angeCode, String orcOde);

    void sendReturnGoodsToNet(String angelCode, String orcOde, String productId, int reasonId, String reasonDetail, String pic);

    void getReturnDecInfos(String angelCode, String gcGroup);

    void cancelReturnGoods(String angelCode, String gId);

    void certification(String angelCod, String certInfo, int certType);

    void getNotimeHeadData(String angelCode, int topicid);

    void getNotimeMerch(String angelCode,int topicid,int sypa,int sysi);

    void getOftenBuyList(String angeCode, int pageNO, int pageSize);

    void getHappyCmsRootData(CMSParams params);

    /**
     * This overload pages by page and pageSize, while the other selects by menuId; both take path
     * and userCode.
     */
    void getPropCms(int page, int pageSize, String path, String userCode);

    void getPropCms(long menuId, String path, String userCode);

    void cartSwitchTopic(String angelCode,long topicId,long productId);

    void getDeliveryDetailInfo(String angelCode,String oroCode);

    void getCouponByScanQrCode(String couponCode,String couponMchCode,String angelCode);

    void getMineCouponCount(String userCode);

    /**
     * Unlike the other paged calls, pageNo and pageSize are Strings here.
     */
    void getCouponList(String userCode, String couponType, String pageNo, String pageSize);

    void getSelectCouponList(String userCode,int orderType);

    void setCouponSelectStatus(String angelCode,String couponCode,String jSonList);

    void getMyCoupon(String userCode);

    void getMyLotteryList(String userCode);

    void setLotterySelectStatus(String angelCode,String awardIdList);

    void isScrachDisplay(String angelCode);

    void getScrachInfo(String angelCode, String orderNo);

    void getLotteryInfo(String angelCode);

    void getHistoryLottery(String angelCode,int page,int pageSize);

    void getMyCouponPackInfo(String angelCode);

    void getUserInfo(String angelCode);

    void getPropOrderlottery(String orOcCode,int orderType,String angelCode);

    void getMyPrizeList(String angelCode);
}
