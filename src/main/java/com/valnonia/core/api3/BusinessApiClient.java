/*
 * Builds the request parameters for merchant-side operations and posts each one with
 * ApiClient.post to a fixed endpoint: user and company certification, store audit records,
 * settlement accounts, sales reports, temporary stall orders and license codes. Every method
 * creates a fresh HashMap of string keys to string values, fills it and hands it to ApiClient.post
 * together with the listener inherited from ApiBase. Nothing is returned, and no state is kept
 * between calls apart from that listener. Most requests identify the account under the key uc_to,
 * and a few methods add or leave out keys depending on their arguments.
 */
package com.valnonia.core.api3;

import android.text.TextUtils;

import com.valnonia.core.api.Constants;
import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.contract.BusinessApi;

import java.util.HashMap;

public class BusinessApiClient extends ApiBase implements BusinessApi{
    /**
     * Hands the callback to ApiBase, and every method below passes the inherited listener field to
     * ApiClient.post, so all responses from one instance go to this same callback.
     */
    public BusinessApiClient(UiCallback listener) {
        super(listener);
    }

    @Override
    public void getUserInfo(String userId) {
        // The user id goes under uc_to, the key that most requests in this class use for the
        // account.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to", userId);
        ApiClient.post("https://app.mall.example/api/user/getUserBaseInfo.json", params, listener);
    }
    /**
     * 获取销售范围报表
     *
     * @param accId 用户ID
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @Override
    public void getSalesScopeReport(String accId, String startTime, String endTime) {
        // This method is the only one here that fills the map with HashMap.put directly instead of
        // ApiClient.putStringParams, so all three keys are present even when an argument is null,
        // because HashMap keeps null values.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uc_to", accId);
        params.put("p_st", startTime);
        params.put("p_et", endTime);
        ApiClient.post("https://app.mall.example/api/stalls/getSalesScopeReport.json", params, listener);
    }

    @Override
    public void getALLAuthState(String ui_u) {
        // Same request shape as getUserAuthInfo and getBusinessAssistantInfo: only uc_to is sent,
        // and the three differ only in the endpoint path.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to", ui_u);
        ApiClient.post("https://app.mall.example/api/certification/selectCertificationInfo.json", params, listener);
    }

    /**
     * 获取用户认证信息
     */
    @Override
    public void getUserAuthInfo(String ui_u) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to", ui_u);
        ApiClient.post("https://app.mall.example/api/userInfoMobile/queryUserInfo.json", params, listener);
    }

    @Override
    public void getBusinessAssistantInfo(String accountId) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.post("https://app.mall.example/api/stalls/getBusinessAssistantInfo.json", params, listener);
    }


    @Override
    public void getStoreMemberPermission(String accId, String appType) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", accId);
        // appType is sent under uc_tp next to the account id, so the permission request depends on
        // both values.
        ApiClient.putStringParams(params, "uc_tp", appType);
        ApiClient.post("https://app.mall.example/api/stalls/getStoreMemberPermission.json", params, listener);
    }


    @Override
public void getAllCount(String accId) {
        // One request returns the order, message and collection statistics for the account given
        // in uc_to.
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", accId);
        ApiClient.post("https://app.mall.example/api/userStatistic/orderMessageAndCollection.json", params, listener);

    }

    /**
     * 保存用户信息认证数据
     *
     * @param ui_un 用户名称
     * @param ui_in 证件号码
     * @param ui_ip 参照
     * @param ui_ip2 参照
     * @param ui_up 参照
     */
    @Override
    public void saveUserAuthData(String ui_un, String ui_in, String ui_ip, String ui_ip2, String ui_up,String accountId) {
        // accountId is the last parameter but is put first under uc_to. Insertion order carries no
        // meaning here, because a HashMap does not keep it.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "ui_un", ui_un);
        ApiClient.putStringParams(params, "ui_in", ui_in);
        ApiClient.putStringParams(params, "ui_ip", ui_ip);
        ApiClient.putStringParams(params, "ui_ip2", ui_ip2);
        ApiClient.putStringParams(params, "ui_up", ui_up);
        ApiClient.post("https://app.mall.example/api/userInfoMobile/saveOrUpdateUserInfo.json", params, listener);
    }

    @Override
    public void getMarketPos(String cityId) {
        // Keyed by city under dm_ci. No account id is sent, so the result depends only on cityId.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"dm_ci", cityId);
        ApiClient.post("https://app.mall.example/api/dimMarket/findDimMarketByCityId.json", params, listener);
    }
    @Override
    public void saveStoreEditDetailData(String st_ci, String st_pi, String st_ss, String accountId, String st_sp,
                                        String st_sn, String st_bi, String st_mb, String st_bt, String st_mo, String st_si,
                                        String marketId, String st_sa, String frequency) {
        // Updates an existing store audit through updateStoreAudit. Unlike saveStoreDetailData, it
        // sends the store id st_si and also st_ss unconditionally through putStringParams.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", accountId);
        ApiClient.putStringParams(params, "st_sp", st_sp);
        ApiClient.putStringParams(params, "st_sn", st_sn);
        ApiClient.putStringParams(params, "st_bi", st_bi);
        ApiClient.putStringParams(params, "st_mb", st_mb);
        ApiClient.putStringParams(params, "st_bt", st_bt);
        ApiClient.putStringParams(params, "st_mo", st_mo);
        ApiClient.putStringParams(params, "st_si", st_si);
        ApiClient.putStringParams(params, "st_ci", st_ci);
        ApiClient.putStringParams(params, "st_pi", st_pi);
        ApiClient.putStringParams(params, "st_ss", st_ss);
        // TextUtils.isEmpty is true for both null and "", so st_fq is left out in either case; any
        // non-empty frequency string is sent unchanged.
        if (!TextUtils.isEmpty(frequency)) {
            ApiClient.putStringParams(params, "st_fq", frequency);
        }
        // The literal "0" means no market address was chosen, and st_mi is then omitted. A null
        // marketId is not equal to "0", so it is still handed to putStringParams.
        if (!"0".equals(marketId)) {
            ApiClient.putStringParams(params, "st_mi", marketId);
        }
        // Same rule as for st_fq: a null or empty st_sa leaves the key out of the request
        // entirely.
        if (!TextUtils.isEmpty(st_sa)) {
            ApiClient.putStringParams(params, "st_sa", st_sa);
        }
        ApiClient.post("https://app.mall.example/api/stalls/updateStoreAudit.json", params, listener);
    }



    /**
     * 保存商铺基本信息
     */
    @Override
    public void saveStoreDetailData(String st_ci, String st_pi, String st_ss, String accountId,
                                    String st_sp, String st_sn, String st_bi, String st_mb, String st_bt, String st_mo,
                                    String marketId, String st_sa, String frequency) {
        // Creates a new store audit through insertStoreAudit. It takes no store id and sends no
        // st_si, but otherwise uses the same keys and optional-key rules as
        // saveStoreEditDetailData.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "st_sp", st_sp);
        ApiClient.putStringParams(params, "st_sn", st_sn);
        ApiClient.putStringParams(params, "st_bi", st_bi);
        ApiClient.putStringParams(params, "st_mb", st_mb);
        ApiClient.putStringParams(params, "st_bt", st_bt);
        ApiClient.putStringParams(params, "st_mo", st_mo);
        ApiClient.putStringParams(params, "st_ci", st_ci);
        ApiClient.putStringParams(params, "st_pi", st_pi);
        if (!TextUtils.isEmpty(frequency)) {
            ApiClient.putStringParams(params, "st_fq", frequency);
        }
        // A marketId of "0" leaves st_mi out. Any other value, including null, goes through
        // putStringParams.
        if (!"0".equals(marketId)) {
            ApiClient.putStringParams(params, "st_mi", marketId);
        }
        if (!TextUtils.isEmpty(st_sa)) {
            ApiClient.putStringParams(params, "st_sa", st_sa);
        }
        // st_ss is added with a plain put, and only when it is not null. A null value therefore
        // omits the key, while "" is sent as an empty value.
        if (null != st_ss) {
            params.put("st_ss", st_ss);
        }
        ApiClient.post("https://app.mall.example/api/stalls/insertStoreAudit.json", params, listener);
    }

    /**
     * 获取商铺信息
     */
    @Override
    public void getStallInfoData(String accountId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only the account is sent; the endpoint lists the stores for that account.
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.post("https://app.mall.example/api/stalls/findStoreListByAccountId.json", params, listener);
    }

    /**
     * 商家主营
     */
    @Override
    public void getMainBussData() {
        HashMap<String, String> params = new HashMap<String, String>();
        // No parameters at all: the map stays empty, so every caller gets the same request.
        ApiClient.post("https://app.mall.example/api/stalls/initBusinessScope.json", params, listener);
    }

    /**
     * 获取企业认证信息
     */
    @Override
    public void getCompAuthInfo(String accountId) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        // This path has no .json suffix, like the addCompanyInfo path used by saveCompAuthData.
        ApiClient.post("https://app.mall.example/api/companyInfoMobile/queryCompanyInfo", params, listener);
    }

    /**
     * 查询用户结算信息
     */
    @Override
    public void getSettleAuthInfo(String accountId) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.post("https://app.mall.example/api/userSettlement/selectSettlement.json", params, listener);
    }

    /**
     * 保存用户结算信息
     *
     * @param hasSave
     * @param hasSetAlipayAccount
     * @param accountId
     * @param accountName
     * @param bankNo
     * @param settlementCycle
     * @param bankName
     * @param bankNode
     * @param accountUserName
     * @param idCertNumber
     * @param aliAccount
     * @param aliAccountPattern
     * @param bankSupport
     * @param mailAddress
     */
    @Override
    public void saveSettleAuthInfo(boolean hasSave, boolean hasSetAlipayAccount, String accountId, String accountName, String bankNo, String settlementCycle, String bankName, String bankNode, String accountUserName, String idCertNumber, String aliAccount, String aliAccountPattern, String bankSupport, String mailAddress) {

        // The two flags decide both which optional keys are sent and which endpoint is used. All
        // other fields are always put through putStringParams.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "us_an", accountName);
        ApiClient.putStringParams(params, "us_ac", bankNo);
        ApiClient.putStringParams(params, "us_ic", settlementCycle);
        ApiClient.putStringParams(params, "us_bk", bankName);
        ApiClient.putStringParams(params, "us_sb", bankNode);
        ApiClient.putStringParams(params, "us_pn", accountUserName);
        ApiClient.putStringParams(params, "us_cn", idCertNumber);
        ApiClient.putStringParams(params, "us_em", mailAddress);
        // us_ap is included only when hasSetAlipayAccount is false. When it is true, the
        // aliAccount argument is not sent.
        if (!hasSetAlipayAccount) {
            ApiClient.putStringParams(params, "us_ap", aliAccount);
        }
        ApiClient.putStringParams(params, "us_is", aliAccountPattern);
        // When hasSave is true, us_bc is added and the request goes to updateSettlement; when it
        // is false, neither happens and saveSettlement is called. For example, hasSave=false with
        // hasSetAlipayAccount=true sends neither us_ap nor us_bc and posts to saveSettlement.
        if (hasSave) {
            ApiClient.putStringParams(params, "us_bc", bankSupport);
        }
        if (hasSave) {
            ApiClient.post("https://app.mall.example/api/userSettlement/updateSettlement.json", params, listener);
        } else {
            ApiClient.post("https://app.mall.example/api/userSettlement/saveSettlement.json", params, listener);

        }
    }

    /**
     * 保存企业认证信息
     *
     * @param ci_cn
     * @param ci_lpn  法人
     * @param ci_lid  法人号码
     * @param ci_icf  前
     * @param ci_icb  后
     * @param ci_lp  OSS照片
     * @param accountId
     */
    @Override
    public void saveCompAuthData(String ci_cn, String ci_lpn, String ci_lid, String ci_icf, String ci_icb, String ci_lp, String accountId) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "ci_cn", ci_cn);
        ApiClient.putStringParams(params, "ci_lpn", ci_lpn);
        ApiClient.putStringParams(params, "ci_lid", ci_lid);
        ApiClient.putStringParams(params, "ci_icf", ci_icf);
        ApiClient.putStringParams(params, "ci_icb", ci_icb);
        ApiClient.putStringParams(params, "ci_lp", ci_lp);
        ApiClient.post("https://app.mall.example/api/companyInfoMobile/addCompanyInfo", params, listener);
    }

    @Override
    public void getPriceReportDate(String accountId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only uc_to is sent; the endpoint works out the period comparison for that account.
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.post("https://app.mall.example/api/business/saleRelatively.json", params, listener);
    }

    @Override
    public void salesAnalysisDate(String accountId, String startDate, String endDate, int type) {

        HashMap<String, String> params = new HashMap<String, String>();
        // The date range goes under sa_st and sa_et. salesAnalysisCategory and
        // salesAnalysisProductName use the same keys and differ in endpoint, the latter also
        // adding paging.
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "sa_st", startDate);
        ApiClient.putStringParams(params, "sa_et", endDate);
        ApiClient.post("https://app.mall.example/api/business/getAmountOfSalesByPaymentTime.json", params, listener);
    }



    @Override
    public void salesAnalysisCategory(String accountId, String startDate, String endDate, int type) {

        HashMap<String, String> params = new HashMap<String, String>();
        // Same keys as salesAnalysisDate; only the endpoint changes, so results come back grouped
        // by category.
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "sa_st", startDate);
        ApiClient.putStringParams(params, "sa_et", endDate);
        ApiClient.post("https://app.mall.example/api/business/getAmountOfSalesByCategory.json", params, listener);
    }



    @Override
    public void salesAnalysisProductName(String accountId, String startDate, String endDate, int type, int pagerIndex, int pagerSize) {

        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "sa_st", startDate);
        ApiClient.putStringParams(params, "sa_et", endDate);
        // The ints are turned into decimal strings by concatenation, so pagerIndex 2 and pagerSize
        // 20 are sent as "2" and "20" under the shared paging keys sy_pa and sy_si.
        ApiClient.putStringParams(params, "sy_pa", pagerIndex + "");
        ApiClient.putStringParams(params, "sy_si", pagerSize + "");
        ApiClient.post("https://app.mall.example/api/business/getAmountOfSalesByProduct.json", params, listener);
    }


    @Override
    public void getSaleReviewItem(String accountId, String startTime, String endTime) {
        HashMap<String, String> params = new HashMap<String, String>();
        // This overload posts to the same chart endpoint as the single-date overload below, but
        // sends a range under s_t and e_t instead of a_d.
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "s_t", startTime);
        ApiClient.putStringParams(params, "e_t", endTime);
        ApiClient.post("https://app.mall.example/api/business/getGuestUnitPriceChart.json", params, listener);
    }






    @Override
    public void getSaleReviewItem(String accountId, String date) {

        HashMap<String, String> params = new HashMap<String, String>();
        // This overload sends one date under a_d instead of the s_t/e_t range. Which keys are
        // present is therefore what tells the two calls apart.
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "a_d", date);
        ApiClient.post("https://app.mall.example/api/business/getGuestUnitPriceChart.json", params, listener);
    }


    @Override
    public void merchantDeadSales(String accountId, String dayOffset, String sortBy, int searchType) {


        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        // Each value goes under the key of its own name; searchType is sent as a decimal string.
        ApiClient.putStringParams(params, "dayOffset", dayOffset);
        ApiClient.putStringParams(params, "sortBy", sortBy);
        ApiClient.putStringParams(params, "searchType",searchType + "");

        // Posts to prodSalesCount. Unlike the other report requests, its keys carry the parameter
        // names instead of short codes.
        ApiClient.post("https://app.mall.example/api/business/prodSalesCount.json", params, listener);
    }


    @Override
    public void getSaleReviewTitleDate(String accountId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Requests the summary report that goes with the getSaleReviewItem charts, using only the
        // account.
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.post("https://app.mall.example/api/business/getGuestUnitPriceReport.json", params, listener);
    }

    @Override
    public void getPayLotteryQualifications(String userId, String orderId) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        // The order key name comes from Constants.KEY_ORDER_ID instead of a literal, so changing
        // that constant changes the key sent here too.
        ApiClient.putStringParams(params, Constants.KEY_ORDER_ID,orderId);
        ApiClient.post("https://app.mall.example/api/lotteryNew/getLotteryNumFromOrder.json", params, listener);
    }

    /**
     * 获取店铺信息
     */
    @Override
    public void getStoreInfo(String userId, String storeId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The user goes under uc_to and the store under st_si, the store key also used by
        // getPayStallUrl and getStoreProList.
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "st_si", storeId);
        ApiClient.post("https://app.mall.example/api/stalls/stallsInfo.json", params, listener);
    }

    /**
     * 悬浮收银台充值
     */
    @Override
    public void geTempOrderPay(String userId, String storeId, String orderMoney) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Creates a stall state record with the amount under or_mo. The amount string is passed
        // unchanged, with no parsing or formatting here.
        ApiClient.putStringParams(params,"st_si", storeId);
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "or_mo", orderMoney);
        ApiClient.post("https://app.mall.example/api/state/createStallsState.json", params, listener);
    }

    /**
     * 链下订单
     */
    @Override
    public void modifyPayType(String userId, String orderId, int payType) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "or_ok", orderId);
        // payType is sent as a decimal string under or_pt. The order is identified by or_ok, the
        // same key used by modifyPayMoney and commitStateCreateOrder.
        ApiClient.putStringParams(params, "or_pt", payType + "");
        ApiClient.post("https://app.mall.example/api/order/modifyPayType.json", params, listener);
    }

    /**
     * 链下订单
     */
    @Override
    public void modifyPayMoney(String userId, String orderId, String orderMoney) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Posts to updateStallsStateMoney in the same state path as createStallsState in
        // geTempOrderPay, but here the target is named by the order key or_ok.
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "or_ok", orderId);
        ApiClient.putStringParams(params,"or_mo",orderMoney);
        ApiClient.post("https://app.mall.example/api/state/updateStallsStateMoney.json", params, listener);
    }

    /**
     * 链下订单
     */
    @Override
    public void commitStateCreateOrder(String orderKey, String remark, String payState) {
        HashMap<String, String> params = new HashMap<String, String>();
        // No uc_to is sent: the request is identified only by the order key, with the remark under
        // or_res and the payment state under sy_sy.
        ApiClient.putStringParams(params, "or_ok", orderKey);
        ApiClient.putStringParams(params, "or_res", remark);
        ApiClient.putStringParams(params,"sy_sy", payState);
        ApiClient.post("https://app.mall.example/api/order/commitStateCreateOrder.json", params, listener);
    }


    /**
     * 获取店铺商品列表
     */
    @Override
    public void getStoreProList(String storeId, String pageIndex, String pageSize) {
        // This endpoint sits on the api-search host instead of the host used elsewhere. Page index
        // and size arrive as strings and are sent unchanged.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "st_si", storeId);
        ApiClient.putStringParams(params, "sy_pa", pageIndex);
        ApiClient.putStringParams(params, "sy_si", pageSize);
        ApiClient.post("https://api-search.mall.example/api/stalls/stallMerchList.json", params, listener);
    }

    /**
     * 校验授权码
     */
    @Override
    public void submitLicenseCode(String code) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "code", code);
        // ClientInfo.deviceId is read as a static field at call time, so the value current at that
        // moment is sent. The endpoint ends in .action rather than .json.
        ApiClient.putStringParams(params, "sy_di", ClientInfo.deviceId);
        ApiClient.post("https://app.mall.example/api/license/checkValidateCode.action", params, listener);
    }

    /**
     * 获取商铺地址
     */
    @Override
    public void getPayStallUrl(String userId, String stId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // User under uc_to and store under st_si, the same pair of keys as getStoreInfo but a
        // different endpoint.
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "st_si", stId);
        ApiClient.post("https://app.mall.example/api/stalls/getPayStallUrl.json", params, listener);
    }
}
