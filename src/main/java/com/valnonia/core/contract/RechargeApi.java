package com.valnonia.core.contract;

/**
 * 充值相关接口
 *
 */
public interface RechargeApi {

    /**
     * Returns the recharge options for the user.
     */
    void getRechargeInfo(String userId);

    /**
     * Returns the details of one recharge order.
     */
    void getRechargeOrderDetail(String userId, String orderId);

    /**
     * Returns the order code for the gift amount.
     */
    void getGiftAmountOrderCode(String userId);

    /**
     * 获取充值记录
     * @param userId
     * @param status
     * @param pageIndex
     * @param pageSize
     */
    void getRechargeRecord(String userId, int status, int pageIndex,String pageSize);
}
