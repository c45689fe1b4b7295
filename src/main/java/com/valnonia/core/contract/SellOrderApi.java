package com.valnonia.core.contract;

/**
 * Sales order queries for a user or store.
 */
public interface SellOrderApi {
    /**
     * startDate and endDate are Strings; their format is set by the implementation.
     */
    void getSellOrderListDates(String userId, String type, String startDate, String endDate);

    /**
     * Takes storeHrid first, unlike most methods that start with userId.
     */
    void getSellOrderSecInfos(String storeHrid, String userId);

    /**
     * Sends the deal information for an order.
     */
    void sentDeallInfoToNet(String userId, String userName, String mobile, String flag, String orderId);
}
