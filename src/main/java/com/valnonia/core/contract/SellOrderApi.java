package com.valnonia.core.contract;

/**
 * Sales order queries for a user or store.
 */
public interface SellOrderApi {
    /**
     * pageIndex and pageSize are passed as Strings.
     */
    void getSellOrderListDates(String userId, String type, String pageIndex, String pageSize);

    /**
     * Loads the details of one service order.
     */
    void getSellOrderSecInfos(String userId, String orderId);

    /**
     * Sends the deal information for an order.
     */
    void sentDeallInfoToNet(String userId, String content, String opinion, String orderId, String operateImage);
}
