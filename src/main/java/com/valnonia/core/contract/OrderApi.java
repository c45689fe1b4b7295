package com.valnonia.core.contract;

import com.valnonia.core.bean.deliverry.DeliveryCompanyList;
import com.valnonia.core.enums.DeliveryTypeEnum;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.OrderTimeEnum;
import com.valnonia.core.enums.UserTypeEnum;

import java.util.Map;

/**
 * 订单相关接口
 */
public interface OrderApi {

    /**
     * 订单列表
     * @param userId
     * @param time
     * @param statu
     * @param page
     * @param pageSize
     */
    void getOrderList(String userId, String shopmainId, OrderTimeEnum time, OrderStatusEnum statu, int page, int pageSize);


    /**
     * 取消订单
     * @param userId
     * @param orderId
     */
    void cancelOrder(String userId, String orderId, String orderStatuFrom, String orderStatu);

    /**
     * 获取取消订单相关信息
     * @param userId
     * @param orderId
     */
    void getOrderCancelInfo(String userId, String orderId, boolean isStall);

    /**
     * 关闭交易
     * @param userId
     * @param orderId
     */
    void closeOrder(String userId, String orderId, String orderStatuFrom, String orderStatu);


    /**
     * 确认收货
     * @param userId
     * @param orderId
     * @param oriOrderNo
     */
    void orderReceived(String userId, String orderId, String oriOrderNo);

    /**
     * 延迟收货
     * @param userId
     * @param orderId
     */
    void delayOrderReceive(String userId, String orderId);


    /**
     * Each key is mapped to a Long value; the meaning of both is decided by the implementation.
     */
    void generateState(String userId, Map<String,Long> orderIds);

    //从历史订单购买
    void buyAgainFromOrder(String userId, String orderNo);

    //从历史订单退货
    void addRefund(String oldOrderNo, String refundRemark,String refundReason, String goodsId, int buyCount, String detailInfo,String  imgList, String from);

    /**
     * Loads the goods of one order that can be refunded.
     */
    void getRefundGoodsbyOrder(String orderNo, String from);

    /**
     * Handles the goods selected for refund together with the remark.
     */
    void getRefundProdSelected(String goodsId, String detailInfo, String refundRemark);

    /**
     * Reads the refund orders from offset from, at most limit entries.
     */
    void getRefundOrderList(String oldOrderNo, int from, int limit, String tag);


    /**
     * Ships an order; expressWay and companyDetail describe how it is delivered.
     */
    void orderSend(String orderId ,String  buyerId, UserTypeEnum orderTypeFrom, String sellerId, DeliveryTypeEnum expressWay,
                   DeliveryCompanyList companyDetail, String expressNo);

    /**
     * Loads the delivery companies for the given order tag.
     */
    void loadDeliveryList (String orderTag);

    /**
     * Checks whether a refund is allowed for this order and buyCount.
     */
    void checkOrderIsRefund(String orderId,String buyCount);

    /**
     * Same check for a return, keyed by cancelId.
     */
    void checkOrderIsReturn(String buyCount, String cancelId);

    /**
     * The overload below uses expressNo instead of the user and type.
     */
    void getOrderDeliveryDetail(String userId, UserTypeEnum userType, String orderId);

    /**
     * 订单物流详情
     * @param orderId
     */
    void getOrderDeliveryDetail(String orderId,String expressNo);

    /**
     * Checks whether the order has been received.
     */
    void checkOrderReceived(String userId, UserTypeEnum userType, String orderId, String orderType);

    /**
     * Loads the price editing details for the order.
     */
    void getOrderEditPriceDetail(String userId, UserTypeEnum userType, String orderId, boolean isStall);

    /**
     * Paged, with pageNo and pageSize passed as Strings.
     */
    void getOrderEditPriceRecordMore(String userId, UserTypeEnum userType, String orderId, String pageNo, String pageSize);

    /**
     * Shows the most recent price changes; the method above pages through the rest.
     */
    void getOrderEditPriceRecord(String userId, UserTypeEnum userType, String orderId, boolean isStall);

    /**
     * Sends the new total and freight prices together with a description of the change.
     */
    void saveOrderChangePrice(String userId, String orderId, String totalPrice, String freightPrice, String changeInfo);

    /**
     * refundOperate chooses the action taken on the refund.
     */
    void processRefund(String loginUserId, String refundOperate, String refundType, String refundId);

    /**
     * Creates a recharge order; amount is passed as a String.
     */
    void commitRechargeOrder(String userId, String payType, String recharges, String payCode, String amount);

    /**
     * isStall switches to the stall side of the refund.
     */
    void requestRefundDetail(String userId, String refundId, boolean isStall);

}
