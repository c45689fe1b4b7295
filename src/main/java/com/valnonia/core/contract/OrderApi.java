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
     * @param orderId
     * @param userId
     */
    void cancelOrder(String orderId, String userId, String cancelReason, String cancelMessage);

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
    void closeOrder(String userId, String orderId, String cancelReason, String cancelTip);


    /**
     * 确认收货
     * @param userId
     * @param orderId
     * @param orderStatus
     */
    void orderReceived(String userId, String orderId, String orderStatus);

    /**
     * 延迟收货
     * @param userId
     * @param orderId
     */
    void delayOrderReceive(String userId, String orderId);


    /**
     * Keys are sent as product ids and values as their order quantities.
     */
    void generateState(String userId, Map<String,Long> orderItems);

    //从历史订单购买
    void buyAgainFromOrder(String userId, String orderNo);

    //从历史订单退货
    void addRefund(String userId, String orderItemIds,String buyNums, String refundNums, int returnWay, String refundMoney,String  imgList, String remark);

    /**
     * Loads the goods of one order that can be refunded.
     */
    void getRefundGoodsbyOrder(String userId, String orderNo);

    /**
     * Handles the goods selected for refund together with their counts.
     */
    void getRefundProdSelected(String userId, String orderItemIds, String goodsCounts);

    /**
     * Reads one page of the refund orders of an order, as seen by the given user type.
     */
    void getRefundOrderList(String userId, int pageIndex, int userType, String orderNo);


    /**
     * Ships an order; expressWay and companyDetail describe how it is delivered.
     */
    void orderSend(String userId ,String  orderId, UserTypeEnum userType, String orderStatus, DeliveryTypeEnum expressWay,
                   DeliveryCompanyList companyDetail, String expressNo);

    /**
     * Loads the delivery companies for the given user.
     */
    void loadDeliveryList (String userId);

    /**
     * Checks whether a refund is allowed for this order.
     */
    void checkOrderIsRefund(String userId,String orderCode);

    /**
     * Same check for a return, keyed by orderCode.
     */
    void checkOrderIsReturn(String userId, String orderCode);

    /**
     * The overload below takes no user type and loads the order's logistics info.
     */
    void getOrderDeliveryDetail(String userId, UserTypeEnum userType, String orderId);

    /**
     * 订单物流详情
     * @param userId
     */
    void getOrderDeliveryDetail(String userId,String orderId);

    /**
     * Checks whether the order has been received.
     */
    void checkOrderReceived(String userId, UserTypeEnum userType, String orderId, String orderStatus);

    /**
     * Loads the price editing details for the order.
     */
    void getOrderEditPriceDetail(String userId, UserTypeEnum userType, String orderId, boolean isStall);

    /**
     * Loads more price change records of recordType, for one sub-order when detailId is set.
     */
    void getOrderEditPriceRecordMore(String userId, UserTypeEnum userType, String orderId, String detailId, String recordType);

    /**
     * Shows the most recent price changes; the method above pages through the rest.
     */
    void getOrderEditPriceRecord(String userId, UserTypeEnum userType, String orderId, boolean isStall);

    /**
     * Sends the new freight price and the goods price list for the order.
     */
    void saveOrderChangePrice(String shipPrice, String orderId, String goodsPriceListStr, String userId, String remark);

    /**
     * refundOperate chooses the action taken on the refund.
     */
    void processRefund(String loginUserId, String refundId, String refundOperate, String remark);

    /**
     * Creates a recharge order; the money amounts are passed as Strings.
     */
    void commitRechargeOrder(String userId, String rechargeMoney, String giveMoney, String activityId, String activityRuleId);

    /**
     * isStall switches to the stall side of the refund.
     */
    void requestRefundDetail(String userId, String refundId, boolean isStall);

}
