/*
 * Declares the requests for user and stall info, clerk joining and rights, and the credit flow:
 * bills, repayment, applications, time limits and amounts, plus the home list, message count and
 * order lottery. Every method returns void, so a call hands nothing back directly.
 */
package com.valnonia.core.api2;

public interface CreditApi {

    void getUserInfo(String userId);

    void getStallInfo(String userId, String stallsId);

    void applyJoin(String userId, String clerkName, String clerkTel, String clerkCode, String storeMerchant);

    void setEmployeeRightFirst(String userId, String clerkId, String type, String descrip);

    void creditGetMainBillInfo(String userId);

    void creditGetHistoryRepayRecord(String userId, int pageNum, int pageSize);

    void creditGetRepayList(String userId, String state, int pageNum, int pageSize);

    void getCertificationInfo(String userId);

    void creditGetApplyRecord(String userId);

    void creditApply(String userId, String bankCard, String idCard, String cardFont, String cardBack);

    /**
     * Unlike most methods here, this one and creditApplyRecord are keyed by cacheUid rather than
     * userId.
     */
    void creditCancelApply(String cacheUid);

    void creditApplyRecord(String cacheUid);

    void creditGeneralRepayOrder(String userId, String billIds, String fee);

    void creditGetBillOrderDetail(String userId, String billOrderId);

    void creditGetBillRateList(String userId, String billId, int pageNum, int pageSize);

    void creditApplyTimeLimit(String userId, String day);

    void creditApplyMoney(String userId, String amount);

    void creditGetApplyList(String userId, int pageNum, int pageSize);

    void creditGetApplyDetail(String userId, String recordId);

    /**
     * This method and getOrderLottery take an md5UserId rather than a plain userId.
     */
    void getHomeList(final int pageIndex,final String md5UserId);

    void getMessageCount(String userId);

    void getOrderLottery(final String orderId,int type,final String md5UserId);
}
