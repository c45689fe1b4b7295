/*
 * Builds form-parameter maps for order, recharge, refund, delivery and price-change requests and
 * posts each one through ApiClient to its own endpoint. Most methods hand the reply to the
 * listener inherited from ApiBase, so the DataCallback given to the constructor sees those
 * results. generateState and commitRechargeOrder instead attach their own callbacks, turn the
 * reply into an OrderResult or OrderConfirmResult, and publish it through EventBusUtils. The class
 * keeps no mutable state of its own and each call builds a fresh map, so the methods can be called
 * in any order.
 */
package com.valnonia.core.api3;

import android.text.TextUtils;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.base.OrderCallback;
import com.valnonia.core.base.OrderConfirmCallback;
import com.valnonia.core.bean.OrderBean;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.deliverry.DeliveryCompanyList;
import com.valnonia.core.contract.OrderApi;
import com.valnonia.core.enums.DeliveryTypeEnum;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.OrderTimeEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.model.result.OrderConfirmResult;
import com.valnonia.core.model.result.OrderResult;
import com.valnonia.core.utils.EventBusUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class OrderNetApi extends ApiBase implements OrderApi {

    /**
     * Fixed failure text carried by the OrderResult that notifyGenerateStateError posts, used
     * alike for network errors and null replies.
     */
    private static final String GENERATE_STATE_ERROR_MSG = "生成结算单失败";
    /**
     * Fixed failure text carried by the OrderConfirmResult that notifyRechargeError posts, for
     * both network errors and null replies.
     */
    private static final String RECHARGE_ERROR_MSG = "充值失败";

    public OrderNetApi(DataCallback callback) {
        super(callback);
    }

    /**
     * Walks the map once, putting its keys into the me_pis list and its values into the or_nus
     * list in the same order, so the n-th id pairs with the n-th number; for example {"a"=3,
     * "b"=5} can yield "a,b" and "3,5", with the order set by the map's iteration.
     */
    @Override
    public void generateState(String userId, Map<String, Long> orderItems) {
        // A null or empty map sends nothing and posts no event, so a caller waiting for an
        // OrderResult gets none; the guard also means the builders below are never empty when
        // their last character is removed.
        if (orderItems == null || orderItems.size() == 0) return;

        Set<Map.Entry<String, Long>> entrySet = orderItems.entrySet();

        StringBuilder meIds = new StringBuilder();
        StringBuilder orNos = new StringBuilder();
        for (Map.Entry<String, Long> entry : entrySet) {
            // String concatenation turns a null key or value into the text "null" rather than
            // failing.
            meIds.append(entry.getKey() + ",");
            orNos.append(entry.getValue() + ",");
        }
        // Removes the trailing comma the loop leaves after the last entry; at least one entry is
        // present because of the guard above.
        meIds.deleteCharAt(meIds.length() - 1);
        orNos.deleteCharAt(orNos.length() - 1);

        // userId travels as uc_to, the key every request in this class uses for the logged-in
        // user.
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userId);
        params.put("me_pis", meIds.toString());
        params.put("or_nus", orNos.toString());

        ApiClient.post("https://app.wholesale.example/api/state/createState.json", params,
                new OrderCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure ends in the same failed OrderResult, with the fixed
                        // message, as a null reply does.
                        notifyGenerateStateError("generateState error:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(ResultData<OrderBean> response, int id) {
                        handleGenerateStateResult(response);
                    }
                });

    }

    /**
     * Sends the recharge and gift amounts and the activity ids as given, with no checks; the reply
     * does not reach the listener but is turned into an OrderConfirmResult event by
     * handleRechargeResult.
     */
    @Override
    public void commitRechargeOrder(String userId, String rechargeMoney, String giveMoney,
                                    String activityId, String activityRuleId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userId);
        params.put("or_rm", rechargeMoney);
        params.put("or_gm", giveMoney);
        params.put("or_ai", activityId);
        params.put("or_ri", activityRuleId);

        ApiClient.post("https://app.wholesale.example/api/order/commitRechargeOrder.json", params,
                new OrderConfirmCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        notifyRechargeError("commitRechargeOrder error:" + e.getMessage());
                    }

                    @Override
                    public void onResult(ResultData<OrderConfirm> response, int id) {
                        handleRechargeResult(response);
                    }
                });
    }

    /**
     * Cancel reason is always put, while the free-text message is optional.
     */
    @Override
    public void cancelOrder(String orderCode, String userId, String cancelReason, String cancelMessage) {

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uc_to", userId);
        paramMap.put("or_oi", orderCode);
        paramMap.put("or_cr", cancelReason);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the or_cm key out of
        // the request.
        if (!TextUtils.isEmpty(cancelMessage)) {
            paramMap.put("or_cm", cancelMessage);
        }
        ApiClient.post("https://app.wholesale.example/api/order/cancelOrder.json",
                paramMap, listener);
    }


    /**
     * returnWay is an int and is sent as its decimal text, so 3 becomes "3".
     */
    @Override
    public void addRefund(String userID, String orderItemId, String goodsNum, String goodsAmount,
                          int returnWay, String refundMoney, String images, String remark) {

        // The keys are the server's short codes; note that goodsNum goes as it_nu while
        // goodsAmount goes as re_nu, and images is sent under the key file.
        HashMap<String, String> paramMap = new HashMap<>();
        ApiClient.putStringParams(paramMap, "uc_to", userID);
        ApiClient.putStringParams(paramMap, "it_id", orderItemId);
        ApiClient.putStringParams(paramMap, "it_nu", goodsNum);
        ApiClient.putStringParams(paramMap, "re_nu", goodsAmount);
        ApiClient.putStringParams(paramMap, "re_mo", returnWay + "");
        ApiClient.putStringParams(paramMap, "re_ma", refundMoney);
        ApiClient.putStringParams(paramMap, "file", images);
        ApiClient.putStringParams(paramMap, "re_re", remark);

        ApiClient.post("https://app.wholesale.example//api/refund/addRefund.json",
                paramMap, listener);
    }

    /**
     * Works from a single order item id plus a count, sent as or_it and re_nu.
     */
    @Override
    public void getRefundProdSelected(String userID, String orderItemId, String goodsCounts) {

        HashMap<String, String> paramMap = new HashMap<>();
        ApiClient.putStringParams(paramMap, "uc_to", userID);
        ApiClient.putStringParams(paramMap, "or_it", orderItemId);
        ApiClient.putStringParams(paramMap, "re_nu", goodsCounts);

        ApiClient.post("https://app.wholesale.example//api/refund/getRefundProdSelected.json",
                paramMap, listener);
    }

    /**
     * Looks refundable goods up by order code (or_oc) rather than by item id.
     */
    @Override
    public void getRefundGoodsbyOrder(String userID, String orderCode) {

        HashMap<String, String> paramMap = new HashMap<>();
        ApiClient.putStringParams(paramMap, "uc_to", userID);
        ApiClient.putStringParams(paramMap, "or_oc", orderCode);

        ApiClient.post("https://app.wholesale.example//api/refund/getRefundProd.json",
                paramMap, listener);
    }

    @Override
    public void requestRefundDetail(String userId, String refundID, boolean isSeller) {

        HashMap<String, String> paramMap = new HashMap<>();
        ApiClient.putStringParams(paramMap, "uc_to", userId);
        ApiClient.putStringParams(paramMap, "sr_id", refundID);
        // zz_or is added only for a seller, as "2"; a buyer call leaves the key out rather than
        // sending "1".
        if (isSeller) {
            paramMap.put("zz_or", "2");
        }
        ApiClient.post("https://app.wholesale.example//api/refund/getRefundDetail.json",
                paramMap, listener);
    }

    /**
     * type is sent as re_st and remark as re_rm, both through putStringParams.
     */
    @Override
    public void processRefund(String userId, String refundId, String type, String remark) {

        HashMap<String, String> paramMap = new HashMap<>();
        ApiClient.putStringParams(paramMap, "uc_to", userId);
        ApiClient.putStringParams(paramMap, "sr_id", refundId);
        ApiClient.putStringParams(paramMap, "re_rm", remark);
        ApiClient.putStringParams(paramMap, "re_st", type);

        ApiClient.post("https://app.wholesale.example//api/refund/processRefund.json",
                paramMap, listener);
    }

    /**
     * Page size is fixed at 10 and re_bd at "0"; pageIndex and userType go as decimal text, so
     * page 2 for user type 1 sends sy_pa "2" and uc_ty "1".
     */
    @Override
    public void getRefundOrderList(String userId, int pageIndex, int userType, String orderCode) {
        HashMap<String, String> paramMap = new HashMap<>();
        ApiClient.putStringParams(paramMap, "uc_to", userId);
        ApiClient.putStringParams(paramMap, "uc_ty", userType + "");
        ApiClient.putStringParams(paramMap, "sy_pa", pageIndex + "");
        ApiClient.putStringParams(paramMap, "sy_si", "10");
        ApiClient.putStringParams(paramMap, "re_bd", "0");
        ApiClient.putStringParams(paramMap, "or_oc", orderCode);

        ApiClient.post("https://app.wholesale.example/api/refund/getRefundList.json",
                paramMap, listener);
    }

    private void notifyGenerateStateError(String errorMsg) {
        EventBusUtils.post(new OrderResult(false, GENERATE_STATE_ERROR_MSG));
    }

    /**
     * Splits the reply three ways: null gives the fixed failure, status "1" posts a success
     * carrying the data, and any other status, null included since TextUtils.equals then returns
     * false, posts the server's error code and message.
     */
    private void handleGenerateStateResult(ResultData<OrderBean> result) {
        if (result == null) {
            notifyGenerateStateError("generateState failed, response = " + result);
        } else if (TextUtils.equals(result.getStatus(), "1")) {
            EventBusUtils.post(new OrderResult(true, result.getData()));
        } else {
            EventBusUtils.post(new OrderResult(false, result.getErrorCode(), result.getErrorMsg()));
        }
    }

    private void notifyRechargeError(String errorMsg) {
        EventBusUtils.post(new OrderConfirmResult(false, RECHARGE_ERROR_MSG));
    }

    /**
     * Same three-way split as handleGenerateStateResult, but the events posted are
     * OrderConfirmResult.
     */
    private void handleRechargeResult(ResultData<OrderConfirm> result) {
        if (result == null) {
            notifyRechargeError("commitRechargeOrder failed, response = " + result);
        } else if (TextUtils.equals(result.getStatus(), "1")) {
            EventBusUtils.post(new OrderConfirmResult(true, result.getData()));
        } else {
            EventBusUtils.post(new OrderConfirmResult(false, result.getErrorCode(), result.getErrorMsg()));
        }
    }

    /**
     * orBy is dereferenced with toString, so a null orBy throws NullPointerException before any
     * request; storeCode is sent only when non-empty.
     */
    @Override
    public void getOrderList(String userCode, String storeCode, OrderTimeEnum orBy, OrderStatusEnum status, int pageIndex, int pageSize) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uc_to", userCode);
        if (!TextUtils.isEmpty(storeCode)) paramMap.put("st_si", storeCode);
        paramMap.put("or_bd", orBy.toString());
        // A null status adds neither or_os nor or_oslist, so the list is not filtered by status.
        if (status!=null){
            // HISTORY is not sent as itself: it expands into the SUCCESS and CLOSE values joined
            // by a comma under or_oslist, while any other status goes singly as or_os.
            if (OrderStatusEnum.HISTORY == status){
                paramMap.put("or_oslist", OrderStatusEnum.SUCCESS.toString()+","+OrderStatusEnum.CLOSE.toString());
            }else{
                paramMap.put("or_os", status.toString());
            }
        }
        // Both paging ints go as decimal text, e.g. page 1 with size 20 sends "1" and "20".
        paramMap.put("sy_pa", String.valueOf(pageIndex));
        paramMap.put("sy_si", String.valueOf(pageSize));
        ApiClient.post("https://app.wholesale.example/api/order/orderList.json", paramMap, listener);
    }

    @Override
    public void buyAgainFromOrder(String userId, String orderCode) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uc_to", userId);
        paramMap.put("or_oi", orderCode);
        ApiClient.post("https://app.wholesale.example/api/order/buyOrderAgain.json", paramMap, listener);
    }

    /**
     * Builds the same map and posts to the same endpoint as checkOrderIsRefund.
     */
    @Override
    public void checkOrderIsReturn(String userId, String orderCode) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uc_to", userId);
        paramMap.put("or_oc", orderCode);
        ApiClient.post("https://app.wholesale.example//api/refund/checkOrderIsRefund.json",
                paramMap, listener);
    }

    /**
     * Shares the status endpoint with orderReceived and checkOrderReceived; null userType or
     * deliveryType leave out their keys, and an empty expressNo omits or_cc, but OrderStatus is
     * put unconditionally.
     */
    @Override
    public void orderSend(String userId, String orderCode, UserTypeEnum userType, String OrderStatus, DeliveryTypeEnum deliveryType, DeliveryCompanyList deliveryInfo, String expressNo) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uc_to", userId);
        paramMap.put("or_oi", orderCode);
        if (userType != null) {
            paramMap.put("uc_rt", userType.toString());
        }
        paramMap.put("or_os", OrderStatus);
        if (deliveryType != null) {
            paramMap.put("or_ct", deliveryType.toString());

        }
        // Shipper name and code come from one DeliveryCompanyList, so they are sent together or
        // not at all.
        if (deliveryInfo != null) {
            paramMap.put("or_cn", deliveryInfo.getShipperName());
            paramMap.put("si_cd", deliveryInfo.getShipperCode());
        }
        if (!TextUtils.isEmpty(expressNo)) {
            paramMap.put("or_cc", expressNo);
        }
        ApiClient.post("https://app.wholesale.example/api/order/modifyOrderStatus.json", paramMap, listener);
    }

    /**
     * withAmount only chooses the endpoint, true the cancel-reason one and false the cancel-pay
     * one; the map, with uc_ty fixed at "2", is identical either way.
     */
    @Override
    public void getOrderCancelInfo(String userId, String orderInfo, boolean withAmount) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uc_to", userId);
        paramMap.put("or_oi", orderInfo);
        paramMap.put("uc_ty", "2");
        ApiClient.post(withAmount ? "https://app.wholesale.example/api/order/getCancelReasonInfo.json" : "https://app.wholesale.example/api/order/cancelPayOrder.json", paramMap, listener);
    }

    /**
     * Unlike cancelOrder, or_cm is put here even when cancelTip is null or empty.
     */
    @Override
    public void closeOrder(String userId, String orderInfo, String cancelReason, String cancelTip) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uc_to", userId);
        paramMap.put("or_oi", orderInfo);
        paramMap.put("or_cr", cancelReason);
        paramMap.put("or_cm", cancelTip);
        ApiClient.post("https://app.wholesale.example/api/order/commitCancelPayOrder.json", paramMap, listener);
    }

    /**
     * Only the user and order are sent; the order travels as or_oi.
     */
    @Override
    public void delayOrderReceive(String userId, String orderOrderCode) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uc_to", userId);
        paramMap.put("or_oi", orderOrderCode);
        ApiClient.post("https://app.wholesale.example//api/order/delayReceipt.json", paramMap, listener);
    }

    /**
     * zz_or is "2" only for UserTypeEnum.SELL; every other value, null included, sends "1".
     */
    @Override
    public void getOrderDeliveryDetail(String userId, UserTypeEnum userType, String orderId) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uc_to", userId);
        paramMap.put("or_oi", orderId);
        paramMap.put("zz_or", userType == UserTypeEnum.SELL ? "2" : "1");
        ApiClient.post("https://app.wholesale.example/api/order/orderDetail.json", paramMap, listener);
    }

    @Override
    public void checkOrderIsRefund(String userId, String orderCode) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uc_to", userId);
        paramMap.put("or_oc", orderCode);
        ApiClient.post("https://app.wholesale.example//api/refund/checkOrderIsRefund.json",
                paramMap, listener);
    }

    /**
     * Builds the same request as checkOrderReceived with the role fixed at BUY.
     */
    @Override
    public void orderReceived(String userId, String orderOrderCode,String OrderStatus) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uc_to", userId);
        paramMap.put("or_oi", orderOrderCode);
        paramMap.put("uc_rt", UserTypeEnum.BUY.toString());
        paramMap.put("or_os", OrderStatus);
        ApiClient.post("https://app.wholesale.example/api/order/modifyOrderStatus.json", paramMap, listener);
    }

    /**
     * A null userType leaves uc_rt out rather than falling back to BUY as orderReceived does.
     */
    @Override
    public void checkOrderReceived(String userId, UserTypeEnum userType, String orderOrderCode,String OrderStatus) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uc_to", userId);
        paramMap.put("or_oi", orderOrderCode);
        if (userType!=null) {
            paramMap.put("uc_rt", userType.toString());
        }
        paramMap.put("or_os", OrderStatus);
        ApiClient.post("https://app.wholesale.example/api/order/modifyOrderStatus.json", paramMap, listener);
    }

    /**
     * This overload sends no role and asks the logistics endpoint instead of the order-detail one.
     */
    @Override
    public void getOrderDeliveryDetail(String userId, String orderOrderCode) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uc_to", userId);
        paramMap.put("or_oi", orderOrderCode);
        ApiClient.post("https://app.wholesale.example//api/order/getLogisticsInfo.json", paramMap, listener);
    }

    @Override
    public void loadDeliveryList( String userId) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uc_to", userId);
        ApiClient.post("https://app.wholesale.example//api/order/getMerchantShipper.json", paramMap, listener);
    }


    /*
    *
    * (商家端)订单号 or_oi
      登录用户编码 uc_to
      用户身份  zz_or 商家 ：2  买家：1
    * */
    @Override
    public void getOrderEditPriceDetail(String userId, UserTypeEnum userTypeEnum, String orderInfo, boolean withAmount) {
        HashMap<String, String> paramMap = new HashMap<>();
        // zz_or is always "2" whatever userTypeEnum holds; withAmount is unused.
        paramMap.put("uc_to", userId);
        paramMap.put("or_oi", orderInfo);
        paramMap.put("zz_or", "2");
        ApiClient.post("https://app.wholesale.example/api/changePrice/orderDetail.json", paramMap, listener);
    }

    /*
    * 改价记录页
    * （商家端）
    *
    *
    * (商家端)订单号 or_oi
       登录用户编码 uc_to
       用户身份  zz_or 商家 ：2  买家：1
    * */
    @Override
    public void getOrderEditPriceRecord(String userId, UserTypeEnum userTypeEnum, String orderInfo, boolean withAmount) {
        HashMap<String, String> paramMap = new HashMap<>();
        // Same mapping as getOrderEditPriceDetail: userId goes to uc_to, orderInfo goes to or_oi,
        // and the role is fixed as seller.
        paramMap.put("uc_to", userId);
        paramMap.put("or_oi", orderInfo);
        paramMap.put("zz_or", "2");
        ApiClient.post("https://app.wholesale.example/api/changePrice/orderRecords.json", paramMap, listener);
    }

    /*
    * 看更多
    *
    * (商家端)订单号 or_oi
        子订单号 or_sid
        类型 or_tp
       登录用户编码 uc_to
       用户身份  zz_or 商家 ：2  买家：1
    * */
    @Override
    public void getOrderEditPriceRecordMore(String userId,  UserTypeEnum userTypeEnum, String orderId, String detailId, String type) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("or_oi", orderId);
        // detailId is optional, so null or empty leaves out or_sid, while type is put
        // unconditionally under or_tp.
        if (!TextUtils.isEmpty(detailId)) {
            paramMap.put("or_sid", detailId);
        }
        paramMap.put("or_tp", type);
        paramMap.put("uc_to", userId);
        paramMap.put("zz_or", "2");
        ApiClient.post("https://app.wholesale.example/api/changePrice/moreRecords.json", paramMap, listener);
    }

    /*
    *(商家端)
        登录用户编码 uc_to
        运费 or_odf
        订单号 or_oi
        子订单号 or_sil
        用户身份  zz_or 商家 ：2
    *
    * */
    @Override
    public void saveOrderChangePrice(String shipPrice, String orderCode, String goodsPriceListStr, String userId, String remark) {
        // goodsPriceListStr is passed through as one string under or_sil and shipPrice as or_odf;
        // the role is fixed at seller, "2".
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("or_odf", shipPrice);
        paramMap.put("or_oi", orderCode);
        paramMap.put("or_sil", goodsPriceListStr);
        paramMap.put("uc_to", userId);
        paramMap.put("zz_or", "2");
        ApiClient.post("https://app.wholesale.example/api/changePrice/saveOrderChangePrice.json", paramMap, listener);
    }

}
