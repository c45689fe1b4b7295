package com.valnonia.core.contract;

import java.util.HashMap;

public interface BuyNowApi {

    /**
     * 创建立即购买订单
     */
    void buyNow(String userId, HashMap<String, String> mapBuyNow);

    /**
     * 更新状态并生成订单号
     * @param userId
     */
    void commitStateCreateOrder(String userId, String paramas, String type);

    /**
     * 更新订单送货方式
     * @param userId
     * @param orderId
     * @param sendTypeId
     */
    void updateStateSendType(String userId, String orderId, String sendTypeId, int index);

    /**
     * pageSize is a String, and there is no page parameter.
     */
    void getStallsProds(String userId, String storeId, String pageSize);

    /**
     * Also declared in BusinessApi with the same signature.
     */
    void modifyPayType(String userId, String orderId, int type);
}
