package com.valnonia.store.api;

/**
 * Customer, order, settlement and collection queries. Implementations send the token as uc_to.
 */
public interface CustomerApi {

    /**
     * page and rows are sent as the server's paging parameters. customerType becomes c_t.
     */
    void getMyCustomList(String customerType, int page, int rows, String sort, String dir, String phone, String acId);

    void getCustomInfo(String acId, String token);

    void saveCustomInfo(String acId, String address, String birthday, String company, String customerType, String id, String nickName, String phone, int sex, String userId);

    /**
     * stallId may be empty, in which case no stall filter is sent.
     */
    void getCustomerOrderList(String userId, String stallId, String customerId, String orderStatus, String orderDate, int pageIndex, int pageSize);

    /**
     * 订单时间维度
     * @param userId
     * @param orderTime
     * @param settleStatus
     * @param page
     * @param pageSize
     */
    void loadSettleListByOrderDay(String userId, String orderTime, String settleStatus, int page, int pageSize);

    /**
     * 结算时间维度
     * @param userId
     * @param startTime
     * @param endTime
     * @param page
     * @param size
     */
    void loadSettleListBySettleDay(String userId, String startTime, String endTime, String page, String size);

    /**
     * 获取收藏档口的顾客
     * @param acId
     * @param hadOrder 是否有订单 0:有 1:无
     * @param pageIndex 页码，从第 1 页开始
     * @param pageSize 每页数量
     */
    void getCollectionStallCustomer(String acId, String hadOrder, String pageIndex, String pageSize);

    /**
     * 获取被收藏的商品
     * @param acId
     * @param pageIndex 页码，从第 1 页开始
     * @param pageSize 每页数量
     */
    void getCollectionMerch(String acId, String pageIndex, String pageSize);
}
