package com.valnonia.core.contract;

import java.util.HashMap;

public interface BuyNowApi {

    /**
     * 创建立即购买订单
     */
    void buyNow(String userId, HashMap<String, String> mapBuyNow);

    /**
     * 更新状态并生成订单号
     * @param orderKey
     */
    void commitStateCreateOrder(String orderKey, String remark, String type);

    /**
     * 更新订单送货方式
     * @param userId
     * @param orderId
     * @param stallId
     */
    void updateStateSendType(String userId, String orderId, String stallId, int pickType);

    /**
     * Lists the goods of one stall in the order.
     */
    void getStallsProds(String userId, String orderCode, String stallId);

    /**
     * Also declared in BusinessApi with the same signature.
     */
    void modifyPayType(String userId, String orderId, int type);
}
