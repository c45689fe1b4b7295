/*
 * Builds and sends the app's user, stall, clerk and credit requests. Each method fills a fresh
 * HashMap of short string keys through ApiClient.putStringParams and posts it to one fixed
 * endpoint with ApiClient.post. Every method sends a user identifier under "uc_to". No state is
 * kept between calls, so they can be made in any order. The only member the methods share is the
 * listener inherited from ApiBase, so every response from one instance goes to that same listener.
 */
package com.valnonia.core.api2;

import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.UiCallback;

import java.util.HashMap;

/**
 * 用户相关接口实现类
 */
public class UserApiImpl extends ApiBase implements CreditApi {

    /**
     * The callback is handed to ApiBase unchanged and this class never reads it; every request
     * below passes the inherited listener to ApiClient.post instead.
     */
    public UserApiImpl(UiCallback uiCallback) {
        super(uiCallback);
    }

    /**
     * 获取用户基本信息
     */
    @Override
    public void getUserInfo(String userId) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.shop.example/api/user/getUserBaseInfo.json", params, this.listener);
    }

    /**
     * 获取档口信息
     */
    @Override
    public void getStallInfo(String userId, String stallsId) {
        // This uses the same endpoint and the same two keys as StoreApiImpl.getStoreInfo, so the
        // two methods send identical requests for the same ids.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "st_si", stallsId);
        ApiClient.post("https://app.shop.example/api/stalls/stallsInfo.json",
                params, this.listener);
    }

    /**
     * 申请加入
     */
    @Override
    public void applyJoin(String userId, String clerkName,
                          String clerkTel, String clerkCode, String storeMerchant) {
        // Each of the five values gets its own key. storeMerchant goes under "st_me", the key
        // ClerkApiImpl and StoreNoticeApiImpl also use for the merchant id.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "cl_na", clerkName);
        ApiClient.putStringParams(params, "cl_te", clerkTel);
        ApiClient.putStringParams(params, "cl_yz", clerkCode);
        ApiClient.putStringParams(params, "st_me", storeMerchant);
        ApiClient.post("https://app.shop.example/api/storemember/addClerk.json",
                params, this.listener);
    }

    @Override
    public void setEmployeeRightFirst(String userId, String clerkId, String type, String descrip) {
        // clerkId is sent under "cl_te", type under "cl_ri" and descrip under "cl_ur". This is the
        // same endpoint and key layout as ClerkApiImpl.clerkRightSet, where those two keys hold
        // the opened and closed right ids.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "cl_te", clerkId);
        ApiClient.putStringParams(params, "cl_ri", type);
        ApiClient.putStringParams(params, "cl_ur", descrip);
        ApiClient.post("https://app.shop.example/api/storemember/clerkRightSet.json",
                params, this.listener);
    }

    @Override
    public void creditGetMainBillInfo(String userId) {
        // Only the user id is sent; the bill summary comes back through the listener.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.shop.example/api/credit/userCreditInfo.json.json",
                params, this.listener);
    }

    @Override
    public void creditGetHistoryRepayRecord(String userId, int pageNum, int pageSize) {
        // Paging values are sent as text: pageNum 3 and pageSize 20 become "pg_cu"="3" and
        // "pg_sz"="20". Every paged credit call in this class uses these two keys.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "pg_cu", String.valueOf(pageNum));
        ApiClient.putStringParams(params, "pg_sz", String.valueOf(pageSize));
        ApiClient.post("https://app.shop.example/api/credit/getPayBackBillRecordList.json",
                params, this.listener);
    }

    @Override
    public void creditGetRepayList(String userId, String state, int pageNum, int pageSize) {
        // This sends the same paging keys as the history call, plus the state filter under
        // "rc_st". The order of the puts has no effect because HashMap keeps no insertion order.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "pg_cu", String.valueOf(pageNum));
        ApiClient.putStringParams(params, "pg_sz", String.valueOf(pageSize));
        ApiClient.putStringParams(params, "rc_st", state);
        ApiClient.post("https://app.shop.example/api/credit/getBillRecordList.json",
                params, this.listener);
    }

    @Override
    public void getCertificationInfo(String userId) {
        // Only the user id is sent.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.shop.example/api/credit/applyCredit.json.json",
                params, this.listener);
    }

    @Override
    public void creditGetApplyRecord(String userId) {
        // This sends the same request as creditApplyRecord below: the same endpoint and the same
        // single key.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.shop.example/api/credit/findApplyCredit.json",
                params, this.listener);
    }

    @Override
    public void creditApply(String userId, String bankCard, String idCard, String cardFont,
                            String cardBack) {
        // Values are mapped by key, not by argument position: bankCard goes to "ci_cn", idCard to
        // "ci_ui", cardFont to "ci_fu" and cardBack to "ci_bu".
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "ci_bu", cardBack);
        ApiClient.putStringParams(params, "ci_cn", bankCard);
        ApiClient.putStringParams(params, "ci_fu", cardFont);
        ApiClient.putStringParams(params, "ci_ui", idCard);
        ApiClient.post("https://app.shop.example/api/credit/saveApplyCredit.json",
                params, this.listener);
    }

    @Override
    public void creditCancelApply(String cacheUid) {
        // cacheUid takes the place of the user id under "uc_to".
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", cacheUid);
        ApiClient.post("https://app.shop.example/api/credit/cancelApplyCredit.json",
                params, this.listener);
    }

    @Override
    public void creditApplyRecord(String cacheUid) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", cacheUid);
        ApiClient.post("https://app.shop.example/api/credit/findApplyCredit.json",
                params, this.listener);
    }

    @Override
    public void creditGeneralRepayOrder(String userId, String billIds, String fee) {
        // billIds is passed through as one string under "bs_ids", while the single-bill calls
        // below use "bs_id". Any joining of several ids must be done by the caller.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "bs_ids", billIds);
        ApiClient.putStringParams(params, "to_my", fee);
        ApiClient.post("https://app.shop.example/api/credit/payBackBill.json",
                params, this.listener);
    }

    @Override
    public void creditGetBillOrderDetail(String userId, String billOrderId) {
        // The bill is named by billOrderId under "bs_id".
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "bs_id", billOrderId);
        ApiClient.post("https://app.shop.example/api/credit/getBillRecordInfo.json",
                params, this.listener);
    }

    @Override
    public void creditGetBillRateList(String userId, String billId, int pageNum, int pageSize) {
        // The bill id plus the usual "pg_cu"/"pg_sz" paging pair, converted from int with
        // String.valueOf.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "bs_id", billId);
        ApiClient.putStringParams(params, "pg_cu", String.valueOf(pageNum));
        ApiClient.putStringParams(params, "pg_sz", String.valueOf(pageSize));
        ApiClient.post("https://app.shop.example/api/credit/getInterestRecordList.json",
                params, this.listener);
    }

    @Override
    public void creditApplyTimeLimit(String userId, String day) {
        // day is sent as given, with no parsing or range check in this method.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "ap_da", day);
        ApiClient.post("https://app.shop.example/api/credit/addDateApplyRecord.json",
                params, this.listener);
    }

    @Override
    public void creditApplyMoney(String userId, String amount) {
        // amount is sent as a string exactly as the caller formatted it.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "ap_am", amount);
        ApiClient.post("https://app.shop.example/api/credit/addMoneyApplyRecord.json",
                params, this.listener);
    }

    @Override
    public void creditGetApplyList(String userId, int pageNum, int pageSize) {
        // The paging pair is built the same way as in creditGetHistoryRepayRecord.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "pg_cu", String.valueOf(pageNum));
        ApiClient.putStringParams(params, "pg_sz", String.valueOf(pageSize));
        ApiClient.post("https://app.shop.example/api/credit/getApplyRecordList.json",
                params, this.listener);
    }

    @Override
    public void creditGetApplyDetail(String userId, String recordId) {
        // The record is named by recordId under "rd_id".
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "rd_id", recordId);
        ApiClient.post("https://app.shop.example/api/credit/getApplyRecordInfo.json",
                params, this.listener);
    }

    @Override
    public void getHomeList(final int pageIndex,final String md5UserId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only the page index is sent for this list, under "sy_pa". No page size is sent.
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(pageIndex));
        ApiClient.putStringParams(params, "uc_to", md5UserId);
        ApiClient.post("https://app.shop.example/api/newIndex/cmsIndex.json",params,this.listener);
    }

    //获取未读消息总数
    @Override
    public void getMessageCount(String userId) {
        // Only the user id is sent; the unread count comes back through the listener.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.shop.example//api/message/getUnreadCountMessage.json",params,this.listener);
    }

    @Override
    public void getOrderLottery(final String orderId,int type,final String md5UserId) {
        // "ma_so" is always "1" whatever the arguments are. type is converted with String.valueOf,
        // so type 2 becomes "2".
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "ma_oi", orderId);
        ApiClient.putStringParams(params, "ma_so", String.valueOf(1));
        ApiClient.putStringParams(params, "ma_tp", String.valueOf(type));
        ApiClient.putStringParams(params, "uc_to", md5UserId);
        ApiClient.post("https://app.shop.example/api/autoMarket/orderLottery.json",params,this.listener);
    }
}
