/*
 * Turns each screen request into a form post: a method picks the reply code what, the endpoint,
 * the model class and its key/value pairs, and post merges them over the parameters from
 * getNewSystemParams before queuing a NewRequest on RequestManager. Where a method has no token
 * parameter but sends uc_to, the value comes from token(), read at call time. The object is a
 * lazily created shared instance holding only the application context, and the factory is looked
 * up again on each call instead of being cached. queryProductCount and buyNow build their maps
 * without post, and upDateORDERInvInfo goes through HttpUtilsHelp with a RequestCallBack instead
 * of a Handler.
 */
package com.valnonia.network.interfaces;

import android.content.Context;
import android.os.Handler;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valnonia.appbase.net.AdPositionConvert;
import com.valnonia.core.bean.AdsData;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateAllCountWithLabel;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateCenterCount;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateDetail;
import com.valnonia.core.bean.AdsGuideData;
import com.valnonia.core.bean.BarcodeData;
import com.valnonia.core.bean.BillHisListDataInfo;
import com.valnonia.core.bean.BillListDataInfo;
import com.valnonia.core.bean.CouponListCount;
import com.valnonia.core.bean.CouponTypeListData;
import com.valnonia.core.bean.InquiryCategoryInfo;
import com.valnonia.core.bean.InquiryCount;
import com.valnonia.core.bean.MString;
import com.valnonia.core.bean.MsgCenterMsgSettingRes;
import com.valnonia.core.bean.MsgCenterRes;
import com.valnonia.core.bean.MyCouponDitailNew;
import com.valnonia.core.bean.MyCouponListDitail;
import com.valnonia.core.bean.OrderBean;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.recharge.RechargeInfo;
import com.valnonia.core.bean.OrderDetail;
import com.valnonia.core.bean.PayeeQrCodeEntity;
import com.valnonia.core.bean.ProcessRefundResult;
import com.valnonia.core.bean.ReceiveCouponList;
import com.valnonia.core.bean.SharkCashPrize;
import com.valnonia.core.bean.SharkPrizeListBean;
import com.valnonia.core.bean.StallCategories;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.core.bean.StallMainGoodListData;
import com.valnonia.core.bean.StallMainGoodListRecommendData;
import com.valnonia.core.bean.StateEntity;
import com.valnonia.core.bean.StatisticalInfo;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.UserCards;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.core.bean.accountbean.CalcDayAccount;
import com.valnonia.core.bean.accountbean.ShareUrlBean;
import com.valnonia.core.bean.bill.NewsBean;
import com.valnonia.core.bean.brokerage.BrokerageItemBean;
import com.valnonia.core.bean.brokerage.MerchSetingDec;
import com.valnonia.core.bean.brokerage.ThreeCountBean;
import com.valnonia.core.bean.businessherper.BusinessConsultant;
import com.valnonia.core.bean.businessherper.MerchantSalesData;
import com.valnonia.core.bean.businessherper.SaleReviewTitleResponse;
import com.valnonia.core.bean.category.StallSearchResult;
import com.valnonia.core.bean.deliverry.DeliverryCompanyList;
import com.valnonia.core.bean.deliverry.DeliverryDetailListResponse;
import com.valnonia.core.bean.deliverry.DeliverryListResponse;
import com.valnonia.core.bean.easybuy.CartTotalNum;
import com.valnonia.core.bean.easybuy.EasyBuyCategory;
import com.valnonia.core.bean.feedback.FeedbackList;
import com.valnonia.core.bean.feedback.FeedbackTypeList;
import com.valnonia.core.bean.goodsEvaluate.ProuctEvaluateEntiry;
import com.valnonia.core.bean.goodsEvaluate.ReceiveCounts;
import com.valnonia.core.bean.goodsEvaluate.ReceiveEvaluateList;
import com.valnonia.core.bean.license.GetLicensePicture;
import com.valnonia.core.bean.market.MarketHelder;
import com.valnonia.core.bean.marketingCoupon.CouponCountListEntity;
import com.valnonia.core.bean.marketingCoupon.MarketingCouponMerch;
import com.valnonia.core.bean.marketingCoupon.MarketingCouponPop;
import com.valnonia.core.bean.merchDetail.FullDecreaseEntity;
import com.valnonia.core.bean.merchDetail.MerchDetail;
import com.valnonia.core.bean.merchDetail.bargaining.BargainingConversationList;
import com.valnonia.core.bean.merchDetail.bargaining.PriceMessageList;
import com.valnonia.core.bean.mwallt.WalltMoney;
import com.valnonia.core.bean.myreward.RefreshReward;
import com.valnonia.core.bean.openstore.AllAuthStateInfo;
import com.valnonia.core.bean.openstore.CompAuthInfo;
import com.valnonia.core.bean.openstore.MainBussInfo;
import com.valnonia.core.bean.openstore.MarcketPostion;
import com.valnonia.core.bean.openstore.SettleAuthInfo;
import com.valnonia.core.bean.openstore.StallAuthInfo;
import com.valnonia.core.bean.openstore.UserAuthInfo;
import com.valnonia.core.bean.orderlist.BuyAgainINOrder;
import com.valnonia.core.bean.orderlist.OrderDelay;
import com.valnonia.core.bean.pay.PayLotteryQualifications;
import com.valnonia.core.bean.pay.PayTypeInfo;
import com.valnonia.core.bean.pay.freight.FreightDetail;
import com.valnonia.core.bean.repertory.MerchantRepertoryInfoResponse1;
import com.valnonia.core.bean.returngoods.CheckRefundData;
import com.valnonia.core.bean.returngoods.RefundDetail;
import com.valnonia.core.bean.returngoods.RefundGoodsBean;
import com.valnonia.core.bean.returngoods.RefundOrderList;
import com.valnonia.core.bean.returngoods.RefundSuccessBean;
import com.valnonia.core.bean.settle.SettleOrderResponseByOrderDay;
import com.valnonia.core.bean.splitCommission.SplitCommissionInfo;
import com.valnonia.core.bean.splitCommission.SplitCommissionTabTitleList;
import com.valnonia.core.bean.upload.AttrInfo;
import com.valnonia.core.bean.upload.EditProductData;
import com.valnonia.core.bean.upload.MerchDescInfo;
import com.valnonia.core.bean.upload.MerchKindData;
import com.valnonia.core.bean.upload.ProductUnitData;
import com.valnonia.core.bean.upload.QueryProductCountData;
import com.valnonia.core.bean.upload.QuoteTypeInfoData;
import com.valnonia.core.bean.userAuth.CertificationCancelEntity;
import com.valnonia.core.bean.userAuth.CertificationResultEntity;
import com.valnonia.core.bean.userAuth.CertificationScopeDataEntity;
import com.valnonia.core.bean.userAuth.CertificationSuccessDataEntity;
import com.valnonia.core.bean.userAuth.CertificationTypeDataEntity;
import com.valnonia.core.bean.zallyun.BusinessData;
import com.valnonia.core.bean.zallyun.CityListData;
import com.valnonia.core.bean.zallyun.CloudMarketListData;
import com.valnonia.core.bean.zallyun.GetFreeGuid;
import com.valnonia.core.bean.zallyun.LabelListBuf;
import com.valnonia.core.bean.zallyun.ProvinceBean;
import com.valnonia.core.bean.zallyun.YunGetFree;
import com.valnonia.core.bean.zallyun.YunInfoList;
import com.valnonia.core.enums.DeliveryTypeEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.network.core.RequestManager;
import com.valnonia.network.interfaces.newInterface.NewRequest;
import com.valnonia.network.interfaces.newInterface.JsonObjectParser;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Request client of the ui screens, in the Handler style of ValnoniaServiceFactory: each call posts
 * its form to the server on the RequestManager pool and the answer comes back to the handler as
 * Message(what, ApiResponse or ErrorResult). Calls that ValnoniaServiceFactory makes with the same
 * reply code and model are handed on to it.
 */
public class ApiClient {

    /**
     * Set by the first getInstance call and never reset, so the context from that first call stays
     * in use.
     */
    private static ApiClient instance;
    /**
     * Always the application context, so the static instance does not hold on to an activity.
     */
    private Context context;

    /**
     * Public, so code that calls the constructor directly gets its own client, separate from the
     * one getInstance returns; a null context throws NullPointerException here.
     */
    public ApiClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Once the instance exists, later context arguments are ignored; any Context works because
     * only its application context is kept.
     */
    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    /**
     * Looked up on every call, so each request uses whatever instance
     * ValnoniaServiceFactory.getInstance returns at that moment.
     */
    private ValnoniaServiceFactory factory() {
        return ValnoniaServiceFactory.getInstance(context);
    }

    /**
     * Called again for each request instead of being stored in a field.
     */
    private String token() {
        return AppPreferences.getToken(context);
    }

    /**
     * Posts the common parameters plus the given key/value pairs to url; the reply data is parsed
     * into cls (null: no model) and delivered to handler under what.
     */
    private void post(int what, String url, Class<?> cls, Handler handler, Object... keyValues) {
        // Starts from the system parameters; a pair added below with the same key replaces that
        // entry, since HashMap.put overwrites.
        HashMap params = factory().getNewSystemParams();
        // Walks the varargs two at a time as key then value, and the i + 1 bound drops an unpaired
        // last element: five values give pairs 0-1 and 2-3, and element 4 is ignored. No values at
        // all add nothing. Ints and longs are boxed, and null values are stored as null entries.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        // Only queues the request and returns at once; nothing here waits for or checks the reply.
        RequestManager.addRequest(new NewRequest(handler, what, new Service(url, params, cls)));
    }

    /** Keeps the raw reply so that ApiResponse.getResultStrintg can hand it to the screen. */
    private static class Service extends JsonObjectParser implements ApiResponse.RawResponse {
        /**
         * Null until initResponse runs, so getRawResponse returns null before a reply has arrived.
         */
        private String raw;

        /**
         * Passes the raw Class on unchanged; a null cls is accepted here and left to
         * JsonObjectParser.
         */
        Service(String url, HashMap params, Class cls) {
            super(url, params, cls);
        }

        @Override
        public void initResponse(String response) {
            // Stored before the parent parses, so the raw text is already kept if
            // super.initResponse throws.
            raw = response;
            super.initResponse(response);
        }

        @Override
        public String getRawResponse() {
            return raw;
        }
    }

    /**
     * Exposes the same system parameters that post starts from.
     */
    public HashMap getNewSystemParams() {
        return factory().getNewSystemParams();
    }

    public String getVersionCode() {
        return factory().getVersionCode();
    }

    // ---- start, user and login ----

    public void requestAdPic(int what, Handler handler) {
        // Sends only the system parameters; the caller picks the reply code.
        post(what, "https://app.mall.example/api/version/versionInfo.json", AdsGuideData.class, handler);
    }

    public void getUserCardInfo(String token, Handler handler) {
        // Fixed what 102, and the token goes under the key token instead of uc_to, the key most
        // calls here use.
        post(102, "https://app.marketapp.example/interface/userCard/getUserCard.json", UserCards.class, handler,
                "token", token);
    }

    public void getUserInfo(Handler handler) {
        // Uses the saved token from token(), while saveUserInfo takes the token as an argument.
        factory().getUserInfo(token(), handler);
    }

    public void saveUserInfo(String token, String key, String value, Handler handler) {
        // Handed on unchanged; no what is passed, so the reply code is chosen inside
        // ValnoniaServiceFactory, as in each of the following delegating calls.
        factory().saveUserInfo(token, key, value, handler);
    }

    public void login(String mobile, String pwd, Handler handler) {
        factory().login(mobile, pwd, handler);
    }

    public void regist(String phone, String pwd, String code, Handler handler) {
        factory().regist(phone, pwd, code, handler);
    }

    public void getValidateCode(String phone, Handler handler) {
        factory().getValidateCode(phone, handler);
    }

    public void getRechargeInfo(int what, String token, Handler handler) {
        // The caller picks the reply code; only the token is sent, under uc_to.
        post(what, "https://app.mall.example/api/recharge/getRechargeInfo.json", RechargeInfo.class, handler,
                "uc_to", token);
    }

    /** Places the recharge order; ruleId is the chosen gift tier ("" without one). */
    public void toRecharge(int what, String token, String rechargeMoney, String giveMoney, String activityId,
                           String ruleId, Handler handler) {
        // The order comes back parsed as OrderConfirm, the same model saveGiftcardOrder and
        // commitStateCreateOrder use.
        post(what, "https://app.mall.example/api/order/commitRechargeOrder.json", OrderConfirm.class, handler,
                "uc_to", token, "or_rm", rechargeMoney, "or_gm", giveMoney, "or_ai", activityId, "or_ri", ruleId);
    }

    public void CheckUserIfRegister(Handler handler, String mobile) {
        factory().CheckUserIfRegister(handler, mobile);
    }

    public void updatePassword(String token, String oldPwd, String newPwd, Handler handler) {
        factory().updatePassword(token, oldPwd, newPwd, handler);
    }

    public void userLoginOut(String token, Handler handler) {
        // Fixed what 16020; the user calls in this group each carry their own fixed code from
        // 16001 to 16010, not one the caller chooses.
        post(16020, "https://app.shop.example//api/user/loginOut.json", null, handler, "uc_to", token);
    }

    public void wechatLogin(String code, Handler handler) {
        // The login code goes under uc_cd and the reply is parsed as UserEntity under 16001, the
        // same model as the binding and register calls below.
        post(16001, "https://app.shop.example//api/user/weixinLogin.json", UserEntity.class, handler, "uc_cd", code);
    }

    public void wechatBinding(String account, String pwd, String openId, Handler handler) {
        // Account under uc_ua, password under uc_pa and openId under uc_op, replying under 16005.
        post(16005, "https://app.shop.example//api/user/weixinBinding.json", UserEntity.class, handler,
                "uc_ua", account, "uc_pa", pwd, "uc_op", openId);
    }

    public void registerByTempToken(String account, String pwd, String name, String tempToken, Handler handler) {
        // Sends the constant "3" under uc_so, as wechatRegister does; the temp token goes under
        // uc_vc, the key checkValidateCode uses for a code.
        post(16006, "https://app.shop.example//api/user/registerByTempToken.json", UserEntity.class, handler,
                "uc_so", "3", "uc_ua", account, "uc_pa", pwd, "uc_na", name, "uc_vc", tempToken);
    }

    public void resetPasswordByTempToken(String account, String pwd, String tempToken, Handler handler) {
        // Same keys as registerByTempToken minus uc_so and uc_na, replying under 16007 with no
        // model.
        post(16007, "https://app.shop.example//api/user/resetPassWordByTempToken.json", null, handler,
                "uc_ua", account, "uc_pa", pwd, "uc_vc", tempToken);
    }

    public void wechatRegister(String account, String pwd, String name, String tempToken, String openId, Handler handler) {
        // The registerByTempToken keys with openId added under uc_op, replying under 16009.
        post(16009, "https://app.shop.example//api/user/weixinRegister.json", UserEntity.class, handler,
                "uc_so", "3", "uc_ua", account, "uc_pa", pwd, "uc_na", name, "uc_vc", tempToken, "uc_op", openId);
    }

    public void wechatBindingByToken(String token, String code, Handler handler) {
        // Sends the token and the code together, under uc_to and uc_cd, replying under 16008.
        post(16008, "https://app.mall.example//api/user/weixinBindingByToken.json", null, handler,
                "uc_to", token, "uc_cd", code);
    }

    public void weixinUnBindingByToken(String token, Handler handler) {
        // Sends only the token, replying under 16010.
        post(16010, "https://app.mall.example//api/user/weixinUnBindingByToken.json", null, handler, "uc_to", token);
    }

    public void checkUserMsgCount(String account, Handler handler) {
        // Sends the account under uc_ua and no token, replying under 16002 as StateEntity.
        post(16002, "https://app.shop.example//api/user/checkUserMsgCount.json", StateEntity.class, handler,
                "uc_ua", account);
    }

    public void checkValidateCode(String account, String code, Handler handler) {
        // This overload takes the account first and replies under 16004; the pay-password overload
        // takes the handler first, sends the token instead and replies under 1307 to another
        // endpoint, so the argument order picks the endpoint.
        post(16004, "https://app.shop.example//api/user/checkValidateCode.json", null, handler,
                "uc_ua", account, "uc_vc", code);
    }

    public void validatePicCode(String account, String deviceId, String picCode, Handler handler) {
        // The device id goes under sy_di and the picture code under i_c, replying under 16003.
        post(16003, "https://app.mall.example//api/sms/getPic.json", null, handler,
                "uc_ua", account, "sy_di", deviceId, "i_c", picCode);
    }

    // ---- pay password ----

    public void checkPwdSet(Handler handler, String token) {
        // The pay-password calls use fixed codes 1301 to 1307 in the order they appear here, so a
        // handler can tell their replies apart by what.
        post(1301, "https://app.market.example/api/payPwd/checkPwdSet.json", null, handler, "uc_to", token);
    }

    public void setPayPwd(Handler handler, String token, String pwd) {
        // The new pay password goes under uc_pd, the key updatePayPwd, checkPwd and forgetPayPwd
        // also use.
        post(1302, "https://app.market.example/api/payPwd/setPayPwd.json", null, handler, "uc_to", token, "uc_pd", pwd);
    }

    public void updatePayPwd(Handler handler, String token, String oldPwd, String newPwd) {
        // Old password under uc_opd, new one under uc_pd.
        post(1303, "https://app.market.example/api/payPwd/updatePayPwd.json", null, handler,
                "uc_to", token, "uc_opd", oldPwd, "uc_pd", newPwd);
    }

    public void checkPwd(Handler handler, String token, String pwd) {
        // Sends the entered password under uc_pd with the token, replying under 1304.
        post(1304, "https://app.market.example/api/payPwd/checkPwd.json", null, handler, "uc_to", token, "uc_pd", pwd);
    }

    public void forgetPayPwd(Handler handler, String token, String pwd, String code) {
        // The new password and the validation code go together with the token in one request.
        post(1305, "https://app.market.example/api/payPwd/forgetPayPwd.json", null, handler,
                "uc_to", token, "uc_pd", pwd, "uc_vc", code);
    }

    public void getNewValidateCode(String token, Handler handler) {
        // Asks for a code by token, while getValidateCode asks by phone number.
        post(1306, "https://app.market.example/api/user/getValidateCodeByToken.json", null, handler, "uc_to", token);
    }

    public void checkValidateCode(Handler handler, String token, String code) {
        // Replies under 1307 with the code under uc_vc.
        post(1307, "https://app.market.example/api/payPwd/checkValidateCode.json", null, handler,
                "uc_to", token, "uc_vc", code);
    }

    // ---- buyer certification ----

    public void getCertificationType(String token, Handler handler) {
        // The certification calls use fixed codes in the 18001 to 18007 range, but not in method
        // order: type is 18005, scope 18001.
        post(18005, "https://app.shop.example/api/buyerCertification/getCertificationType.json",
                CertificationTypeDataEntity.class, handler, "uc_to", token);
    }

    public void getCertificationScope(String token, Long certificationId, Handler handler) {
        // certificationId is a Long stored as it is; a null one becomes a null entry in the map.
        post(18001, "https://app.shop.example/api/buyerCertification/getCertificationScope.json",
                CertificationScopeDataEntity.class, handler, "uc_to", token, "ce_id", certificationId);
    }

    public void applyCertification(String token, String companyName, String personName, String mobile,
                                   String certificationId, String scopeTypes, String scopeIds, String provinceId,
                                   String cityId, String areaId, String address, String legalPerson,
                                   String identityCardNo, int applyType, String identityImages, int certificateType,
                                   String scopeImages, Handler handler) {
        // applyType and certificateType are boxed Integers in the map and the rest are strings;
        // the region ids use the pr_pi, ci_cii and ar_ari keys that getMerchFreight also uses.
        post(18002, "https://app.shop.example/api/buyerCertification/applyCertification.json",
                CertificationResultEntity.class, handler, "uc_to", token, "ce_cn", companyName, "ce_pn", personName,
                "ce_mo", mobile, "ce_id", certificationId, "ce_st", scopeTypes, "ce_si", scopeIds,
                "pr_pi", provinceId, "ci_cii", cityId, "ar_ari", areaId, "ce_ad", address, "ce_lp", legalPerson,
                "ce_ic", identityCardNo, "ce_at", applyType, "ce_ii", identityImages, "ce_ct", certificateType,
                "ce_sm", scopeImages);
    }

    public void succesCertification(String token, Handler handler) {
        // Replies under 18006 as CertificationSuccessDataEntity, sending only the token.
        post(18006, "https://app.shop.example/api/buyerCertification/succesCertification.json",
                CertificationSuccessDataEntity.class, handler, "uc_to", token);
    }

    public void failedCertificationRead(String token, Handler handler) {
        // Sends only the token and passes no model, replying under 18003; cancelCertificationRead
        // does the same under 18004.
        post(18003, "https://app.shop.example/api/buyerCertification/failedCertificationRead.json", null, handler,
                "uc_to", token);
    }

    public void cancelCertificationRead(String token, Handler handler) {
        post(18004, "https://app.shop.example/api/buyerCertification/cancelCertificationRead.json", null, handler,
                "uc_to", token);
    }

    public void cancelCertification(String token, Handler handler) {
        // Replies under 18007 as CertificationCancelEntity.
        post(18007, "https://app.shop.example/api/buyerCertification/cancelCertification.json",
                CertificationCancelEntity.class, handler, "uc_to", token);
    }

    // ---- store opening ----

    public void getALLAuthState(int what, String token, Handler handler) {
        // The store-opening calls take what from the caller, so one handler can tell apart the
        // several of them a screen may run.
        post(what, "https://app.mall.example/api/certification/selectCertificationInfo.json", AllAuthStateInfo.class,
                handler, "uc_to", token);
    }

    public void getUserAuthInfo(int what, String token, Handler handler) {
        // Reads the user data back as UserAuthInfo, by token only.
        post(what, "https://app.mall.example/api/userInfoMobile/queryUserInfo.json", UserAuthInfo.class, handler,
                "uc_to", token);
    }

    public void saveUserAuthData(int what, String name, String identityNo, String identityPic, String identityPic2,
                                 String userPic, String token, Handler handler) {
        // The two identity pictures go under separate keys ui_ip and ui_ip2, with the user picture
        // under ui_up.
        post(what, "https://app.mall.example/api/userInfoMobile/saveOrUpdateUserInfo.json", null, handler,
                "uc_to", token, "ui_un", name, "ui_in", identityNo, "ui_ip", identityPic, "ui_ip2", identityPic2,
                "ui_up", userPic);
    }

    public void saveCompAuthData(int what, String companyName, String legalPerson, String identityNo, String identityPic,
                                 String identityPic2, String licensePic, String token, Handler handler) {
        // Company name, legal person, identity number, both identity pictures and the licence
        // picture each go under their own ci_ key; getCompAuthInfo reads the data back.
        post(what, "https://app.mall.example/api/companyInfoMobile/addCompanyInfo", null, handler,
                "uc_to", token, "ci_cn", companyName, "ci_lpn", legalPerson, "ci_lid", identityNo, "ci_icf", identityPic,
                "ci_icb", identityPic2, "ci_lp", licensePic);
    }

    /** Reply as what 8006. */
    public void getAppraiseAllCount(Handler handler, String token, Long merchId) {
        // String.valueOf turns 123 into "123" and a null merchId into the four-letter text "null",
        // not a missing entry.
        post(8006, "https://app.shop.example//api/appraise/appraiseCount.json", GoodsEvaluateAllCountWithLabel.class,
                handler, "uc_to", token, "me_mi", String.valueOf(merchId));
    }

    /** Reply as what 8001. */
    public void getAppraiseDetail(Handler handler, String token, Long itemId) {
        // Same String.valueOf rule for itemId as in getAppraiseAllCount: null is sent as the text
        // "null".
        post(8001, "https://app.shop.example//api/appraise/appraiseDetail.json", GoodsEvaluateDetail.class,
                handler, "uc_to", token, "it_id", String.valueOf(itemId));
    }

    /** Reply as what 8002; imageUrls are the uploaded pictures' urls joined by commas. */
    public void saveAppraise(Handler handler, String token, Long itemId, String imageUrls, String title, String comment,
                             int starLevel, String labelIds) {
        // starLevel is sent as text, so 5 becomes "5"; itemId follows the same String.valueOf
        // rule, and labelIds goes as given.
        post(8002, "https://app.shop.example//api/appraise/saveAppraise.json", null, handler, "uc_to", token,
                "it_id", String.valueOf(itemId), "ai_ur", imageUrls, "ai_ty", title, "ai_co", comment,
                "ai_st", String.valueOf(starLevel), "ai_li", labelIds);
    }

    /** Reply as what 8005. */
    public void getAppraiseCenterCount(Handler handler, String token) {
        // Sends only the token under fixed what 8005.
        post(8005, "https://app.shop.example//api/appraise/appraiseCentreCount.json", GoodsEvaluateCenterCount.class,
                handler, "uc_to", token);
    }

    public void getCompAuthInfo(int what, String token, Handler handler) {
        // Parsed as CompAuthInfo, by token only.
        post(what, "https://app.mall.example/api/companyInfoMobile/queryCompanyInfo", CompAuthInfo.class, handler,
                "uc_to", token);
    }

    public void getSettleAuthInfo(int what, String token, Handler handler) {
        // Reads the settlement data as SettleAuthInfo, by token only.
        post(what, "https://app.mall.example/api/userSettlement/selectSettlement.json", SettleAuthInfo.class, handler,
                "uc_to", token);
    }

    /** hasCard: the merchant already has a settlement card (bankCardId), so it is updated. */
    public void saveSettleAuthInfo(boolean hasCard, boolean infoMatches, int what, String token, String accountName,
                                   String cardNo, String accountNo, String bankName, String bankBranch,
                                   String province, String city, String authPic, String matches, String bankCardId,
                                   String mail, Handler handler) {
        // hasCard picks the update endpoint and sends bankCardId under us_bc; without a card the
        // save endpoint is used and us_bc is a null entry, so hasCard false with bankCardId "88"
        // still sends null.
        post(what, hasCard ? "https://app.mall.example/api/userSettlement/updateSettlement.json"
                        : "https://app.mall.example/api/userSettlement/saveSettlement.json", null, handler,
                "uc_to", token, "us_an", accountName, "us_ac", cardNo, "us_pn", accountNo, "us_bk", bankName,
                "us_sb", bankBranch, "us_pr", province, "us_ci", city, "us_pic", authPic, "us_is", matches,
                "us_bc", hasCard ? bankCardId : null, "us_em", mail);
    }

    public void getStallInfoData(int what, String token, Handler handler) {
        // Sends only the token and parses StallAuthInfo.
        post(what, "https://app.mall.example/api/stalls/findStoreListByAccountId.json", StallAuthInfo.class, handler,
                "uc_to", token);
    }

    public void getMainBussData(int what, Handler handler) {
        // Same endpoint as requestBusinessInfo, parsed into MainBussInfo instead of BusinessData.
        post(what, "https://app.mall.example/api/stalls/initBusinessScope.json", MainBussInfo.class, handler);
    }

    public void getMarketPos(int what, String cityId, Handler handler) {
        // cityId goes under dm_ci, the same key requestCloudMarketList uses.
        post(what, "https://app.mall.example/api/dimMarket/findDimMarketByCityId.json", MarcketPostion.class, handler,
                "dm_ci", cityId);
    }

    public void saveStoreDetailData(int what, String cityId, String provinceId, String storeSource, String token,
                                    String stallPic, String stallName, String businessId, String businessDetail,
                                    String businessTypeId, String mobile, String marketId, String position,
                                    Handler handler) {
        // A marketId of "0" is sent as a null entry; any other value, null included, passes
        // through unchanged, since "0".equals(null) is false.
        post(what, "https://app.mall.example/api/stalls/insertStoreAudit.json", null, handler,
                "uc_to", token, "st_sp", stallPic, "st_sn", stallName, "st_bi", businessId, "st_mb", businessDetail,
                "st_bt", businessTypeId, "st_mo", mobile, "st_ci", cityId, "st_pi", provinceId, "st_ss", storeSource,
                "st_mi", "0".equals(marketId) ? null : marketId, "st_sa", position);
    }

    public void saveStoreEditDetailData(int what, String cityId, String provinceId, String storeSource, String token,
                                        String stallPic, String stallName, String businessId, String businessDetail,
                                        String businessTypeId, String mobile, String stallId, String marketId,
                                        String position, Handler handler) {
        // The saveStoreDetailData keys plus stallId under st_si, with the same rule turning "0"
        // into null for marketId.
        post(what, "https://app.mall.example/api/stalls/updateStoreAudit.json", null, handler,
                "uc_to", token, "st_sp", stallPic, "st_sn", stallName, "st_bi", businessId, "st_mb", businessDetail,
                "st_bt", businessTypeId, "st_mo", mobile, "st_si", stallId, "st_ci", cityId, "st_pi", provinceId,
                "st_ss", storeSource, "st_mi", "0".equals(marketId) ? null : marketId, "st_sa", position);
    }

    public void GetLicensePicture(String storeId, int what, Handler handler) {
        // The store id goes under st_si; the caller picks the reply code.
        post(what, "https://app.shop.example/api/license/getLicensePic.action", GetLicensePicture.class, handler,
                "st_si", storeId);
    }

    // ---- home, stores and markets ----

    public void getAdvertiseListByGroupCode(int what, int groupCode, Handler handler) {
        // The int group code is converted by AdPositionConvert before sending;
        // getAdYunZhanHuiByGroupCode posts to the same endpoint with its String code unconverted.
        post(what, "http://app.marketapp.example/api/mobileAd/getAdvertiseListByGroupCode.json", AdsData.class, handler,
                "ad_gc", AdPositionConvert.getAdPositionConvert(groupCode));
    }

    public void getGaintCheapOnGoing(String page, String pageSize, String status, Handler handler, int what) {
        // Handed on with the caller's what.
        factory().getGaintCheapOnGoing(page, pageSize, status, handler, what);
    }

    public void getNewsDec(String newsId, Handler handler) {
        // Fixed what 1118, with the news id under ne_ni.
        post(1118, "http://app.marketapp.example/api/news/getNews.json", NewsBean.class, handler, "ne_ni", newsId);
    }

    public void findProductbyBarcode(int what, String code, Handler handler) {
        // The code is sent under the plain key barCode, not a prefixed one.
        post(what, "http://app.marketapp.example/interface/product/findProductByBarCode.json", BarcodeData.class,
                handler, "barCode", code);
    }

    public void getStoreInfo(Handler handler, String token, String stallId) {
        // Handed on unchanged; the reply code is chosen inside ValnoniaServiceFactory.
        factory().getStoreInfo(handler, token, stallId);
    }

    public void getStoreClass(Handler handler, String stallId) {
        // The store screen calls reply under fixed codes 3002, 3006 and 3005, each sending only
        // the stall id under st_si.
        post(3002, "http://app.marketapp.example/api/stalls/stallsTag.json", StallCategories.class, handler,
                "st_si", stallId);
    }

    public void setStoreAllTags(Handler handler, String stallId) {
        // Same key as getStoreClass but a different endpoint, replying under 3006.
        post(3006, "http://app.marketapp.example/api/stalls/customTag.json", StallCategories.class, handler,
                "st_si", stallId);
    }

    public void setStoreTotal(Handler handler, String stallId) {
        // Parsed as StatisticalInfo under 3005.
        post(3005, "http://app.marketapp.example/api/stalls/stallsMerchStat.json", StatisticalInfo.class, handler,
                "st_si", stallId);
    }

    public void setStoreCollect(Handler handler, String stallId, String token, String collect) {
        factory().setStoreCollect(handler, stallId, token, collect);
    }

    public void getStoreCoupons(Handler handler, String stallId) {
        factory().getStoreCoupons(handler, stallId);
    }

    public void getStoreProList(Handler handler, String stallId, String page, String pageSize, String sortType,
                                String type, String categoryId) {
        factory().getStoreProList(handler, stallId, page, pageSize, sortType, type, categoryId);
    }

    public void getStoreSearchList(Handler handler, String stallId, String keyWord, String sortType, String page,
                                   String pageSize) {
        factory().getStoreSearchList(handler, stallId, keyWord, sortType, page, pageSize);
    }

    public void getStallFullDecrease(Handler handler, String stallId) {
        // Fixed what 17001, sending only the stall id.
        post(17001, "https://app.mall.example/api/merchandise/getPromotionInfo.json", FullDecreaseEntity.class,
                handler, "st_si", stallId);
    }

    public void requestShareCount(int what, String token, int shareOrder, String media, String shareId,
                                  int shareSource, Handler handler) {
        // type stays null unless media matches one of the four names below; matching ignores
        // letter case, so a lowercase spelling of the second name still gives "2". Any other name,
        // or null, goes out as a null sc_sm entry.
        String type = null;
        if ("WEIXIN".equalsIgnoreCase(media)) {
            type = "1";
        } else if ("WEIXIN_CIRCLE".equalsIgnoreCase(media)) {
            type = "2";
        } else if ("QQ".equalsIgnoreCase(media)) {
            type = "3";
        } else if ("SINA".equalsIgnoreCase(media)) {
            type = "4";
        }
        // shareOrder and shareSource go in as boxed ints; shareId goes as given.
        post(what, "https://app.shop.example/api/share/saveShare.json", null, handler, "uc_to", token,
                "sc_so", shareOrder, "sc_sm", type, "sc_si", shareId, "sc_ss", shareSource);
    }

    public void requestAccountInfo(String marketId, Handler handler) {
        // Fixed what 5001 with the market id under ma_mi.
        post(5001, "http://app.marketapp.example/api/market/getMarketDataInfo.json", MarketHelder.class, handler,
                "ma_mi", marketId);
    }

    public void requestStallListInfo(String typeId, String marketId, String keyWord, int page, int pageSize,
                                     Handler handler) {
        // Handed on unchanged, page and pageSize included.
        factory().requestStallListInfo(typeId, marketId, keyWord, page, pageSize, handler);
    }

    public void getAdYunZhanHuiByGroupCode(int what, String groupCode, Handler handler) {
        // Posts the String code as given, without the AdPositionConvert step of
        // getAdvertiseListByGroupCode.
        post(what, "http://app.marketapp.example/api/mobileAd/getAdvertiseListByGroupCode.json", AdsData.class, handler,
                "ad_gc", groupCode);
    }

    public void getYunInfo(int what, int listType, int page, int pageSize, Handler handler) {
        // listType, page and pageSize go in as Integers under ac_ty, sy_pa and sy_si; sy_pa and
        // sy_si are the paging keys most list calls here use.
        post(what, "https://app.mall.example/api/cms/zservice/activities.json", YunInfoList.class, handler,
                "ac_ty", listType, "sy_pa", page, "sy_si", pageSize);
    }

    public void getAllIndicatorS(int what, Handler handler, String activeId, String token) {
        // The token and the activity id go under uc_to and ac_id.
        post(what, "https://app.mall.example/api/indicatorManager.json", LabelListBuf.class, handler,
                "uc_to", token, "ac_id", activeId);
    }

    public void sendCheckedAttention(int what, String activeId, String checkedIds, String token, Handler handler) {
        // checkedIds is sent as one string under la_ids.
        post(what, "https://app.mall.example/api/cms/zservice/attention.json", null, handler,
                "uc_to", token, "ac_id", activeId, "la_ids", checkedIds);
    }

    public void getFreeFromYun(int what, String activeId, int page, int pageSize, Handler handler) {
        // Paged with sy_pa and sy_si; products parse into YunGetFree, while getFreeGuidFromYun
        // parses guides into GetFreeGuid.
        post(what, "https://app.mall.example/api/cms/zservice/products.json", YunGetFree.class, handler,
                "ac_id", activeId, "sy_pa", page, "sy_si", pageSize);
    }

    public void getFreeGuidFromYun(int what, String activeId, int page, int pageSize, Handler handler) {
        // Same keys as getFreeFromYun, another endpoint and model.
        post(what, "https://app.mall.example/api/cms/zservice/guides.json", GetFreeGuid.class, handler,
                "ac_id", activeId, "sy_pa", page, "sy_si", pageSize);
    }

    public void requestBusinessInfo(int what, Handler handler) {
        // Same endpoint as getMainBussData, parsed into BusinessData.
        post(what, "https://app.mall.example/api/stalls/initBusinessScope.json", BusinessData.class, handler);
    }

    public void requestAreaInfo(int what, Handler handler) {
        // requestAreaInfo and requestCityInfo share one endpoint: without ac_co the reply is
        // parsed as ProvinceBean, with provinceId under ac_co as CityListData.
        post(what, "https://app.mall.example/api/dimMarket/getAreaList.json", ProvinceBean.class, handler);
    }

    public void requestCityInfo(int what, Handler handler, int provinceId) {
        post(what, "https://app.mall.example/api/dimMarket/getAreaList.json", CityListData.class, handler,
                "ac_co", provinceId);
    }

    public void requestCloudMarketList(int what, Handler handler, int page, int pageSize, Integer cityId,
                                       Integer businessId) {
        // cityId and businessId are Integer objects, so either may be null and is then stored as a
        // null entry.
        post(what, "https://app.mall.example/api/dimMarket/getMarketList.json", CloudMarketListData.class, handler,
                "sy_pa", page, "sy_si", pageSize, "dm_ci", cityId, "st_bi", businessId);
    }

    public void getSharkPrizeList(int what, String token, int page, int pageSize, Handler handler) {
        // The token and paging go with the request, parsed as SharkPrizeListBean.
        post(what, "https://app.shop.example/api/scratchCard/awardList.json", SharkPrizeListBean.class, handler,
                "uc_to", token, "sy_pa", page, "sy_si", pageSize);
    }

    public void getSharkPrize(int what, String token, String awardId, Handler handler) {
        // Passes no model, while getSharkOffPrize parses SharkCashPrize; both send the award id
        // under aw_id.
        post(what, "https://app.mall.example/api/autoMarket/singleLottery.json", null, handler,
                "uc_to", token, "aw_id", awardId);
    }

    public void getSharkOffPrize(int what, String token, String awardId, Handler handler) {
        post(what, "https://app.mall.example/api/autoMarket/drawLottery.json", SharkCashPrize.class, handler,
                "uc_to", token, "aw_id", awardId);
    }

    // ---- search and categories ----

    public void getItemCategory(int what, String categoryId, String stallId, int page, int pageSize, Handler handler) {
        // Handed on with the caller's what and paging.
        factory().getItemCategory(what, categoryId, stallId, page, pageSize, handler);
    }

    public void search(boolean isCategory, int what, String keyWord, String token, String account, String seso,
                       int page, int pageSize, String sortType, String sortParam, Handler handler) {
        // isCategory chooses the key for keyWord: true sends it under ca_ci, false under se_kw, so
        // search(true, w, "12", ...) posts ca_ci=12. All other keys are the same in both cases.
        post(what, "https://app.marketapp.example/api/search/searchMerch.json", StallMainGoodListData.class, handler,
                isCategory ? "ca_ci" : "se_kw", keyWord, "uc_to", token, "uc_ua", account, "se_so", seso,
                "sy_pa", page, "sy_si", pageSize, "sy_fi", sortType, "st_ty", sortParam);
    }

    public void searchWithRecommend(int what, String keyWord, int page, int pageSize, String sortType,
                                    String sortParam, Handler handler) {
        // No token or account, unlike search; parsed as StallMainGoodListRecommendData.
        post(what, "https://api-search.mall.example/api/search/searchWithRecommend.json",
                StallMainGoodListRecommendData.class, handler, "se_kw", keyWord, "sy_pa", page, "sy_si", pageSize,
                "sy_fi", sortType, "st_ty", sortParam);
    }

    public void searchWithcoupon(int what, String keyWord, String couponId, int page, int pageSize, Handler handler) {
        // searchWithcoupon and searchCouponMerchs post to the same endpoint; this one sends no
        // sort and parses StallMainGoodListData, while the other adds se_fi and st_ty and parses
        // MarketingCouponMerch.
        post(what, "https://api-search.mall.example/api/search/searchCouponMerchs.json", StallMainGoodListData.class,
                handler, "se_kw", keyWord, "co_ci", couponId, "sy_pa", page, "sy_si", pageSize);
    }

    public void searchCouponMerchs(int what, String keyWord, String couponId, int page, int pageSize, String sortType,
                                   String sortOrder, Handler handler) {
        // The sort field goes under se_fi here, while search and searchWithRecommend use sy_fi.
        post(what, "https://api-search.mall.example/api/search/searchCouponMerchs.json", MarketingCouponMerch.class,
                handler, "se_kw", keyWord, "co_ci", couponId, "sy_pa", page, "sy_si", pageSize, "se_fi", sortType,
                "st_ty", sortOrder);
    }

    public void findStallList(int page, String keyWord, Handler handler, int what) {
        // The page size is fixed at 10 under sy_si and the keyword goes under ma_kw.
        post(what, "https://api-search.mall.example/api/stalls/findStallList.json", StallSearchResult.class, handler,
                "ma_kw", keyWord, "sy_pa", page, "sy_si", 10);
    }

    public void getAutoCompleteInfo(int what, Handler handler, String keyWord, String type) {
        // Passes no model; keyword under se_kw and type under se_ty.
        post(what, "https://api-search.mall.example/api/search/getAutoCompleteInfo.json", null, handler,
                "se_kw", keyWord, "se_ty", type);
    }

    public void getEasyGoCategory(int what, Handler handler) {
        // Sends only the system parameters and parses EasyBuyCategory.
        post(what, "https://app.mall.example/api/propFrontCate/selectAllLevel12Category.json", EasyBuyCategory.class,
                handler);
    }

    public void getMtotalCartNum(int what, String token, Handler handler) {
        // Sends only the token and parses CartTotalNum.
        post(what, "https://app.mall.example/api/merchandise/getMyCartTotalSize.json", CartTotalNum.class, handler,
                "uc_to", token);
    }

    // ---- merchandise ----

    public void getMerchDetail(Handler handler, String merchId, String token, String topicId,
                               ThreeLevelAddressInfo address) {
        // Fixed what 1002001; the area id of address goes under ai_ur, and a null address sends a
        // null entry instead of throwing.
        post(1002001, "https://app.marketapp.example/api/merchandise/merchDetail.json", MerchDetail.class, handler,
                "me_mi", merchId, "uc_to", token, "to_ti", topicId,
                "ai_ur", address == null ? null : address.getAreaId());
    }

    public void collectMerch(Handler handler, String merchId, String collect) {
        // Takes the token from token() instead of an argument, as addProduct does.
        factory().collectMerch(handler, merchId, token(), collect);
    }

    public void addProduct(Handler handler, String productId, String count, String topicId, String merchId) {
        factory().addProduct(handler, token(), productId, count, topicId, merchId);
    }

    public void getMerchFreight(Handler handler, int what, String merchId, String province, String provinceId,
                                String city, String cityId, String area, String areaId) {
        // Sends each region as a name and id pair, such as pr_pn with pr_pi; the id keys match
        // those of applyCertification.
        post(what, "https://app.mall.example/api/merchandise/calculationFreight.json", FreightDetail.class, handler,
                "me_mi", merchId, "pr_pn", province, "pr_pi", provinceId, "ci_ciy", city, "ci_cii", cityId,
                "ar_are", area, "ar_ari", areaId);
    }

    public void saveGiftcardOrder(Handler handler, String token, String counts, String productIds) {
        // Fixed what 12004; counts and productIds go as strings under or_nus and me_pis.
        post(12004, "https://app.mall.example/api/order/saveGiftOrder.json", OrderConfirm.class, handler,
                "uc_to", token, "or_nus", counts, "me_pis", productIds);
    }

    public void getLastedMessageByProd(int page, Handler handler, int what) {
        // msg_bt is fixed at 1 and the page size at 10, with the saved token.
        post(what, "https://app.mall.example/api/message/getLastedMessageByProd.json",
                BargainingConversationList.class, handler, "uc_to", token(), "msg_bt", 1, "sy_pa", page, "sy_si", 10);
    }

    public void getEnquiries(String merchantId, int userType, int page, Handler handler, int what) {
        // userType goes in boxed under uc_ty; pages of 10.
        post(what, "https://app.mall.example/api/message/getEnquiries.json", PriceMessageList.class, handler,
                "uc_to", token(), "me_mi", merchantId, "uc_ty", userType, "sy_pa", page, "sy_si", 10);
    }

    public void addEnquiry(String merchantId, int userType, String content, String price, String images,
                           String replyToId, Handler handler, int what) {
        // replyToId goes under mo_ri; each of the values is stored whether null or not.
        post(what, "https://app.mall.example/api/message/addEnquiry.json", null, handler, "uc_to", token(),
                "me_mi", merchantId, "uc_ty", userType, "mo_co", content, "mo_pr", price, "mo_im", images,
                "mo_ri", replyToId);
    }

    // ---- merchandise management ----

    public void getProductCategoryList(int what, String categoryId, Handler handler) {
        // The category calls in this group use the saved token; categoryId goes under pr_ca here
        // but under ca_ci in getShuXingList.
        post(what, "https://app.mall.example/api/productFastPublish/selectCategoryByParentId.json",
                MerchKindData.class, handler, "uc_to", token(), "pr_ca", categoryId);
    }

    public void getManageCategoryList(int what, String token, Handler handler) {
        // Uses the token argument, not token(); parsed as MerchKindData like
        // getProductCategoryList.
        post(what, "https://app.mall.example/api/category/getStoresCategoryNameList.json", MerchKindData.class,
                handler, "uc_to", token);
    }

    public void getProductUnitList(int what, Handler handler) {
        // Sends only the saved token and parses ProductUnitData.
        post(what, "https://app.mall.example/api/productFastPublish/getProductUnitList.json", ProductUnitData.class,
                handler, "uc_to", token());
    }

    public void getQuoteTypeInfo(int productId, Handler handler, int what) {
        // productId is a boxed int under pr_id.
        post(what, "https://app.mall.example/api/productFastPublish/getQuoteTypeInfo.json", QuoteTypeInfoData.class,
                handler, "uc_to", token(), "pr_id", productId);
    }

    public void editProduct(String productId, String token, Handler handler, int what) {
        // Loads one product by its id under pr_id, with the token passed in instead of token().
        post(what, "https://app.mall.example/api/productFastPublish/selectFastProductById.json",
                EditProductData.class, handler, "uc_to", token, "pr_id", productId);
    }

    public void getShuXingList(int what, String categoryId, Handler handler) {
        // Parsed as AttrInfo, with the category id under ca_ci.
        post(what, "https://app.mall.example/api/productFastPublish/getCategoryAttr.json", AttrInfo.class, handler,
                "uc_to", token(), "ca_ci", categoryId);
    }

    public void getTestSescInfo(int what, String productId, Handler handler) {
        // The product id goes under pr_id, parsed as MerchDescInfo.
        post(what, "https://app.mall.example/api/merchandise/getMerchDetailDescription.json", MerchDescInfo.class,
                handler, "uc_to", token(), "pr_id", productId);
    }

    /** The reply carries the status back as tempData, so the screen knows which tab it counts. */
    public void queryProductCount(int status, Handler handler, int what) {
        // Built without post because post cannot pass the extra NewRequest argument; uc_to and
        // pr_st are put after the system parameters, so they replace any system entries with those
        // keys.
        HashMap params = factory().getNewSystemParams();
        params.put("uc_to", token());
        params.put("pr_st", status);
        RequestManager.addRequest(new NewRequest(handler, what,
                new Service("https://app.mall.example/api/merchandise/queryProductCount.json", params,
                        QueryProductCountData.class), status));
    }

    /** One page of the merchant's goods of a status (as queryProductCount's); rows stay in the reply text. */
    public void queryProductList(int status, int page, Handler handler, int what) {
        // status and page are boxed ints; the page size is fixed at 10.
        post(what, "https://app.mall.example/api/merchandise/queryProductListByStatusAndSort.json", null, handler,
                "uc_to", token(), "pr_st", status, "sy_pa", page, "sy_si", 10);
    }

    public void productOnSaleOrOffSale(String merchId, int onSale, Handler handler, int what) {
        // onSale is a boxed int under pr_os, with the merch id under me_mi.
        post(what, "https://app.mall.example/api/merchandise/productOnSaleOrOffSale.json", null, handler,
                "uc_to", token(), "me_mi", merchId, "pr_os", onSale);
    }

    public void deleteProduct(String merchId, Handler handler, int what) {
        // Sends the merch id with the saved token and passes no model.
        post(what, "https://app.mall.example/api/merchandise/deleteProduct.json", null, handler,
                "uc_to", token(), "me_mi", merchId);
    }

    public void getMstallInfo(int what, String token, Handler handler) {
        // getPopMstallInfo posts to the same endpoint with st_si added; both parse StallInfos.
        post(what, "https://app.shop.example/api/stalls/stallsInfo.json", StallInfos.class, handler, "uc_to", token);
    }

    public void getPopMstallInfo(int what, String token, String stallId, Handler handler) {
        post(what, "https://app.shop.example/api/stalls/stallsInfo.json", StallInfos.class, handler,
                "uc_to", token, "st_si", stallId);
    }

    public void getMerchantRepertoryInfo(int what, String token, String productId, Handler handler) {
        // The product id goes under p_i, a key no other call here uses.
        post(what, "https://app.example/api/productManager/queryProductPriceAndStock.json",
                MerchantRepertoryInfoResponse1.class, handler, "uc_to", token, "p_i", productId);
    }

    // ---- evaluations ----

    public void getEvaluateReceive(int what, String token, int type, int page, int pageSize, Handler handler) {
        // type, page and pageSize are boxed ints under ap_ty, sy_pa and sy_si.
        post(what, "https://app.shopmall.example/api/prodAppraise/getMerchantAppraise.json", ReceiveEvaluateList.class,
                handler, "uc_to", token, "ap_ty", type, "sy_pa", page, "sy_si", pageSize);
    }

    public void getMreceiveCounts(int what, String token, Handler handler) {
        // Sends only the token and parses ReceiveCounts.
        post(what, "https://app.shopmall.example/api/prodAppraise/getAppraiseNumInfo.json", ReceiveCounts.class,
                handler, "uc_to", token);
    }

    public void senMevaluateToNet(int what, String token, String evaluateId, String content, Handler handler) {
        // The reply text goes under ap_rc and the appraisal id under ap_id.
        post(what, "https://app.shopmall.example/api/prodAppraise/replyToAppraise.json", null, handler,
                "uc_to", token, "ap_id", evaluateId, "ap_rc", content);
    }

    public void getEvaluateInfoes(int what, String evaluateId, Handler handler) {
        // The id is sent under me_mi, the key other calls use for a merch id, and no token is
        // sent.
        post(what, "https://app.shopmall.example//api/prodAppraise/getProdAppraiseInfo.json",
                ProuctEvaluateEntiry.class, handler, "me_mi", evaluateId);
    }

    public void evaluateHide(int what, String token, String evaluateId, String reason, Handler handler) {
        // The reason goes under ap_re with the appraisal id under ap_id.
        post(what, "https://app.shopmall.example//api/prodAppraise/applyToHide.json", null, handler,
                "uc_to", token, "ap_id", evaluateId, "ap_re", reason);
    }

    public void evaluateTop(int what, String token, String evaluateId, String top, Handler handler) {
        // top is passed as a string under op_ty.
        post(what, "https://app.shopmall.example//api/prodAppraise/topOrCancelTop.json", null, handler,
                "uc_to", token, "ap_id", evaluateId, "op_ty", top);
    }

    // ---- orders, settlement and pay ----

    public void buyNow(Handler handler, HashMap<String, String> params) {
        // The caller's map is added after the system parameters, so a caller key equal to a system
        // key wins; putAll copies the entries, so changing params afterwards leaves the queued
        // request as it was.
        HashMap all = factory().getNewSystemParams();
        all.putAll(params);
        RequestManager.addRequest(new NewRequest(handler, 1002004,
                new Service("http://app.marketapp.example/api/state/createState.json", all, OrderBean.class)));
    }

    public void commitStateCreateOrder(String orderKey, String remark, String syType, Handler handler) {
        // Fixed what 1050; no token is sent, only the order key, the remark and syType.
        post(1050, "http://app.marketapp.example/api/order/commitStateCreateOrder.json", OrderConfirm.class, handler,
                "or_ok", orderKey, "or_res", remark, "sy_ty", syType);
    }

    public void geTempOrderPay(String token, String stallId, String money, Handler handler) {
        // Fixed what 6001, with the money as a string under or_mo.
        post(6001, "https://app.marketapp.example/api/state/createStallsState.json", OrderBean.class, handler,
                "uc_to", token, "st_si", stallId, "or_mo", money);
    }

    public void modifyPayType(String token, String orderKey, int payType, Handler handler) {
        // The order edits in this group all parse OrderBean under fixed codes: 1058 pay type, 1116
        // money, 1036 address, 1048 send type and 1057 coupon.
        post(1058, "https://app.marketapp.example/api/order/modifyPayType.json", OrderBean.class, handler,
                "uc_to", token, "or_ok", orderKey, "or_pt", payType);
    }

    public void modifyPayMoney(String token, String orderKey, String money, Handler handler) {
        // The new money goes as a string under or_mo.
        post(1116, "https://app.marketapp.example/api/state/updateStallsStateMoney.json", OrderBean.class, handler,
                "uc_to", token, "or_ok", orderKey, "or_mo", money);
    }

    public void updataOrderAddress(String token, String orderKey, String addressId, Handler handler) {
        // The address id goes under or_ai.
        post(1036, "https://app.marketapp.example/api/order/modifyOrderAddress.json", OrderBean.class, handler,
                "uc_to", token, "or_ok", orderKey, "or_ai", addressId);
    }

    public void updateStateSendType(String token, String orderKey, String stallId, int sendType, Handler handler) {
        // sendType is a boxed int under or_st.
        post(1048, "https://app.marketapp.example/api/order/updateStateSendType.json", OrderBean.class, handler,
                "uc_to", token, "or_ok", orderKey, "st_si", stallId, "or_st", sendType);
    }

    public void updateCoupon(String token, String orderKey, String stallId, long couponId, Handler handler) {
        // couponId is a primitive long, boxed to Long in the map.
        post(1057, "https://app.marketapp.example/api/order/modifyCoupon.json", OrderBean.class, handler,
                "uc_to", token, "or_ok", orderKey, "st_si", stallId, "co_ci", couponId);
    }

    public void getAddressList(String token, Handler handler) {
        // Handed on with the token argument.
        factory().getAddressList(token, handler);
    }

    public void addAddressNew(String token, String addressId, String consignee, String address, String mm,
                              String cellphone, String tel, boolean isDefault, ThreeLevelAddressInfo info,
                              Handler handler) {
        // Handed on unchanged, the region info object included.
        factory().addAddressNew(token, addressId, consignee, address, mm, cellphone, tel, isDefault, info, handler);
    }

    public void deleteAddress(String token, String addressId, Handler handler) {
        factory().deleteAddress(token, addressId, handler);
    }

    public void getOrderList(Handler handler, String token, String page, String stallId, String timeType,
                             String orderStatus, String pageSize) {
        // Handed on; page and pageSize are strings here.
        factory().getOrderList(handler, token, page, stallId, timeType, orderStatus, pageSize);
    }

    /** valueMap holds the order id and the token; the reply goes to the activity's handler. */
    public void getOrderDetails(int what, Object[] valueMap, AbstractFragmentActivity activity) {
        // valueMap[0] is sent as the order id and valueMap[1] as the token; an array shorter than
        // two throws ArrayIndexOutOfBoundsException before anything is queued, and a null activity
        // throws on getHandler.
        post(what, "https://app.marketapp.example/api/order/orderDetail.json", OrderDetail.class, activity.getHandler(),
                "or_oi", valueMap[0], "uc_to", valueMap[1]);
    }

    public void changeSendStatus(Handler handler, String token, String orderId, UserTypeEnum role, String orderStatus,
                                 DeliveryTypeEnum sendType, DeliverryCompanyList company, String code) {
        // role and sendType are turned into strings with toString, so a null for either throws
        // NullPointerException; a null company is allowed and sends a null shipper name.
        factory().changeSendStatus(handler, token, orderId, role.toString(), orderStatus, sendType.toString(),
                company == null ? null : company.getShipperName(), code);
    }

    public void checkTake(Handler handler, String token, String orderId, UserTypeEnum role, String orderStatus,
                          String sendType, String companyName, String code) {
        // Only role is converted here, and a null role throws; sendType and companyName already
        // arrive as strings.
        factory().checkTake(handler, token, orderId, role.toString(), orderStatus, sendType, companyName, code);
    }

    public void buyAgain(int what, String token, String orderId, Handler handler) {
        // Parsed as BuyAgainINOrder, under the caller's what.
        post(what, "https://app.mall.example/api/order/buyOrderAgain.json", BuyAgainINOrder.class, handler,
                "uc_to", token, "or_oi", orderId);
    }

    public void requestDelayReceipt(String token, String orderId, Handler handler, int what) {
        // Parsed as OrderDelay, with the order id under or_oi.
        post(what, "https://app.mall.example//api/order/delayReceipt.json", OrderDelay.class, handler,
                "uc_to", token, "or_oi", orderId);
    }

    public void getDeliverryTypeList(String token, int what, Handler handler) {
        // Sends only the token and parses DeliverryListResponse.
        post(what, "https://app.mall.example//api/order/getMerchantShipper.json", DeliverryListResponse.class, handler,
                "uc_to", token);
    }

    public void getDeliverryDetailList(String deliveryId, int what, Handler handler) {
        // The delivery id is sent under or_oi with the saved token.
        post(what, "https://app.mall.example//api/order/getLogisticsInfo.json", DeliverryDetailListResponse.class,
                handler, "uc_to", token(), "or_oi", deliveryId);
    }

    public void getPayTypeFromNet(int what, String orderCode, Handler handler) {
        // No token is sent; the order code goes under or_oc.
        post(what, "http://app.marketapp.example/api/order/getOnlinePayType.json", PayTypeInfo.class, handler,
                "or_oc", orderCode);
    }

    public void getPayLotteryQualifications(int what, String token, String orderId, Handler handler) {
        // The order id goes under or_oi and the reply parses PayLotteryQualifications.
        post(what, "https://app.mall.example/api/lotteryNew/getLotteryNumFromOrder.json",
                PayLotteryQualifications.class, handler, "uc_to", token, "or_oi", orderId);
    }

    public void upDateORDERInvInfo(String orderKey, String userId, String invoice, String titleType, String title,
                                   String content, RequestCallBack<String> callback) {
        // Skips the handler path: a new HttpUtilsHelp is made for each call and the answer goes to
        // the RequestCallBack instead of a Handler message.
        new HttpUtilsHelp(context).upDateORDERInvInfo(orderKey, userId, invoice, titleType, title, content, callback);
    }

    public void loadSettleListByOrderDay(int what, String token, String orderDay, String status, int page,
                                         int pageSize, Handler handler) {
        // Uses the keys page and size instead of sy_pa and sy_si; page and pageSize are boxed
        // ints, and the day and status go under o_t and s_t.
        post(what, "https://app.example/api/settle/settlementOrderListByOrderTime.json",
                SettleOrderResponseByOrderDay.class, handler, "uc_to", token, "o_t", orderDay, "s_t", status,
                "page", page, "size", pageSize);
    }

    // ---- refunds ----

    public void checkOrderIsRefund(String orderCode, Handler handler, int what) {
        // The refund calls use the saved token; the order code goes under or_oc.
        post(what, "https://app.mall.example//api/refund/checkOrderIsRefund.json", CheckRefundData.class, handler,
                "uc_to", token(), "or_oc", orderCode);
    }

    public void getRefundGoodsbyOrder(String orderCode, Handler handler, int what) {
        // Parsed as RefundGoodsBean, the same model getRefundProdSelected uses.
        post(what, "https://app.mall.example//api/refund/getRefundProd.json", RefundGoodsBean.class, handler,
                "uc_to", token(), "or_oc", orderCode);
    }

    public void getRefundProdSelected(String orderItemIds, Handler handler, int what) {
        // orderItemIds is one string under or_it.
        post(what, "https://app.mall.example//api/refund/getRefundProdSelected.json", RefundGoodsBean.class, handler,
                "uc_to", token(), "or_it", orderItemIds);
    }

    public void addRefund(String orderItemIds, String buyNums, String refundNums, int returnWay, String refundMoney,
                          String images, String remark, Handler handler, int what) {
        // returnWay is a boxed int under re_mo, refundMoney goes under re_ma and the images under
        // the key file.
        post(what, "https://app.mall.example//api/refund/addRefund.json", RefundSuccessBean.class, handler,
                "uc_to", token(), "it_id", orderItemIds, "it_nu", buyNums, "re_nu", refundNums, "re_mo", returnWay,
                "re_ma", refundMoney, "file", images, "re_re", remark);
    }

    public void getRefundOrderList(int page, int refundType, String orderCode, Handler handler, int what) {
        // The page size is fixed at 10 and re_bd at 0; refundType is a boxed int under uc_ty.
        post(what, "https://app.mall.example/api/refund/getRefundList.json", RefundOrderList.class, handler,
                "uc_to", token(), "uc_ty", refundType, "sy_pa", page, "sy_si", 10, "re_bd", 0, "or_oc", orderCode);
    }

    public void requestRefundDetail(String refundId, Handler handler, int what) {
        // The refund id goes under sr_id, parsed as RefundDetail.
        post(what, "https://app.mall.example//api/refund/getRefundDetail.json", RefundDetail.class, handler,
                "uc_to", token(), "sr_id", refundId);
    }

    public void processRefund(String refundId, String type, String remark, Handler handler, int what) {
        // type goes under re_st and remark under re_rm, with the refund id under sr_id.
        post(what, "https://app.mall.example//api/refund/processRefund.json", ProcessRefundResult.class, handler,
                "uc_to", token(), "sr_id", refundId, "re_st", type, "re_rm", remark);
    }

    // ---- coupons ----

    public void tokenCoupons(Handler handler, String token, String couponId) {
        factory().tokenCoupons(handler, token, couponId);
    }

    public void getCouponsInfo(Handler handler, String token, String couponId) {
        // Fixed what 1055, with the coupon id under co_ci.
        post(1055, "https://app.marketapp.example/api/coupon/couponInfo.json", MyCouponDitailNew.class, handler,
                "uc_to", token, "co_ci", couponId);
    }

    public void getCouponTypeList(Handler handler, String token) {
        // Fixed what 1022, sending only the token.
        post(1022, "https://app.marketapp.example/api/coupon/couponTypeList.json", CouponTypeListData.class, handler,
                "uc_to", token);
    }

    public void getCouponCount(Handler handler, String token, String type) {
        // With a type this posts under 1075 and parses CouponListCount; the overload without a
        // type posts under 15004 to another endpoint and parses CouponCountListEntity.
        post(1075, "https://app.marketapp.example/api/coupon/couponCount.json", CouponListCount.class, handler,
                "uc_to", token, "co_ut", type);
    }

    public void getCouponCount(Handler handler, String token) {
        post(15004, "https://app.mall.example/api/coupon/getCouponTypeAndCount.json", CouponCountListEntity.class,
                handler, "uc_to", token);
    }

    public void getCouponList(Handler handler, String token, String type, String status, String page,
                              String pageSize) {
        // page and pageSize are strings here, not ints as in most list calls; fixed what 1023.
        post(1023, "https://app.marketapp.example/api/coupon/couponList.json", MyCouponListDitail.class, handler,
                "uc_to", token, "co_ut", type, "co_st", status, "sy_pa", page, "sy_si", pageSize);
    }

    public void getCouponReceiveCenterList(Handler handler, String token, String page, String pageSize) {
        // Fixed what 7001, paged with sy_pa and sy_si.
        post(7001, "https://app.mall.example/api/card/couponCenter.json", ReceiveCouponList.class, handler,
                "uc_to", token, "sy_pa", page, "sy_si", pageSize);
    }

    public void getStallMerchandiseByCoupon(int what, String couponId, int page, int pageSize, Handler handler) {
        // No token is sent; the coupon id and paging only.
        post(what, "https://app.mall.example/api/coupon/getStallMerchandiseByCoupon.json", MarketingCouponPop.class,
                handler, "co_ci", couponId, "sy_pa", page, "sy_si", pageSize);
    }

    // ---- my account ----

    public void addOrModifyMyUserCard(String token, String address, String cardId, String mobile, String shopMain,
                                      String shopMainId, String stallsId, String stallsName, String telephone,
                                      String userName, Handler handler) {
        // Handed on unchanged with each card field.
        factory().addOrModifyMyUserCard(token, address, cardId, mobile, shopMain, shopMainId, stallsId, stallsName,
                telephone, userName, handler);
    }

    public void getMwallt(int what, String token, Handler handler) {
        // Sends only the token and parses WalltMoney.
        post(what, "https://app.mall.example/api/myWallet/getMyWalletInfo.json", WalltMoney.class, handler,
                "uc_to", token);
    }

    /** useState "0" usable / "1" not usable; the reply's data.list is read from the raw text. */
    public void getMwalltDetail(int what, String token, String useState, String type, int page, int pageSize,
                                Handler handler) {
        // page and pageSize are boxed ints under sy_pa and sy_si.
        post(what, "https://app.mall.example/api/myWallet/getMyWalletDetail.json", null, handler,
                "uc_to", token, "de_us", useState, "de_ty", type, "sy_pa", page, "sy_si", pageSize);
    }

    public void getLotteryAwardList(String token, int page, int pageSize, Handler handler, int what) {
        // Paged by the caller's page and pageSize, parsed as RefreshReward.
        post(what, "https://app.mall.example/api/lotteryNew/getLotteryAwardList.json", RefreshReward.class, handler,
                "uc_to", token, "sy_pa", page, "sy_si", pageSize);
    }

    public void getPayStallUrl(Handler handler, String token, long accountId) {
        // accountId, a primitive long, is sent boxed under st_si, the key other calls use for a
        // stall id.
        post(9001, "https://app.mall.example/api/stalls/getPayStallUrl.json", PayeeQrCodeEntity.class, handler,
                "uc_to", token, "st_si", accountId);
    }

    public void getBillList(String token, Handler handler) {
        // Fixed what 1096, sending only the token.
        post(1096, "https://app.marketapp.example/api/property/billList.json", BillListDataInfo.class, handler,
                "uc_to", token);
    }

    public void bindEstate(String token, String estateNo, Handler handler) {
        // Fixed what 1097, the same code and model as payProperty, so a handler cannot tell these
        // two replies apart by what alone.
        post(1097, "https://app.marketapp.example/api/property/bindEstate.json", MString.class, handler,
                "uc_to", token, "pr_es", estateNo);
    }

    public void payProperty(String token, String billIds, Handler handler) {
        // The bill ids go as one string under pr_bi.
        post(1097, "https://app.marketapp.example/api/property/payProperty.json", MString.class, handler,
                "uc_to", token, "pr_bi", billIds);
    }

    public void getPropertyHistoryList(String token, Handler handler) {
        // Fixed what 1093, sending only the token.
        post(1093, "https://app.marketapp.example/api/property/getDetailHistoryList.json", BillHisListDataInfo.class,
                handler, "uc_to", token);
    }

    public void getFeedbackType(Handler handler, int what) {
        // Sends only the system parameters.
        post(what, "https://app.market.example/api/feedback/getType.json", FeedbackTypeList.class, handler);
    }

    public void getFeedbacks(int page, Handler handler, int what) {
        // Pages of 10 with the saved token.
        post(what, "https://app.market.example/api/feedback/getFeedback.json", FeedbackList.class, handler,
                "uc_to", token(), "sy_pa", page, "sy_si", 10);
    }

    public void addFeedback(int type, String content, String images, String phone, Handler handler, int what) {
        // type is a boxed int under te_co; the phone goes under ct_wa.
        post(what, "https://app.market.example/api/feedback/addFeedback.json", null, handler, "uc_to", token(),
                "te_co", type, "mg_co", content, "ig_ur", images, "ct_wa", phone);
    }

    public void msgCenterCategory(Handler handler, int what) {
        // Sends only the saved token, parsed as MsgCenterRes.
        post(what, "https://app.mall.example//api/msgBusinessType/list.json", MsgCenterRes.class, handler,
                "uc_to", token());
    }

    public void msgCenterSetting(Handler handler, int what) {
        post(what, "https://app.mall.example/api/message/getMessageSettingList.json", MsgCenterMsgSettingRes.class,
                handler, "uc_to", token());
    }

    public void settingReceiverType(int status, String types, Handler handler, int what) {
        // status is a boxed int under me_st and types one string under us_ty.
        post(what, "https://app.mall.example/api/message/setUserMessage.json", null, handler, "uc_to", token(),
                "me_st", status, "us_ty", types);
    }

    public void clearMessage(Handler handler, int what) {
        // Sends only the saved token and passes no model.
        post(what, "https://app.mall.example/api/message/deleteAllMessage.json", null, handler, "uc_to", token());
    }

    // ---- inquiries ----

    public void getInquiryCategory(int what, Handler handler) {
        // No token; only the system parameters.
        post(what, "http://app.marketapp.example/interface/inquiry/firstCategory.json", InquiryCategoryInfo.class,
                handler);
    }

    public void queryInquiryDetail(int what, String token, String inquiryId, Handler handler) {
        // Handed on with the caller's what.
        factory().queryInquiryDetail(what, token, inquiryId, handler);
    }

    public void createInquiryText(int what, String token, String id, int status, String name, String number,
                                  String category, String budget, String desc, String time, int invoice,
                                  int logistics, String provinceId, String provinceName, String cityId,
                                  String cityName, String areaId, String areaName, ArrayList<String> images,
                                  Handler handler) {
        // Handed on unchanged, the images list included.
        factory().createInquiryText(what, token, id, status, name, number, category, budget, desc, time, invoice,
                logistics, provinceId, provinceName, cityId, cityName, areaId, areaName, images, handler);
    }

    public void getInquiryCount(int what, String token, int inquiryStatus, int quoteStatus, Handler handler) {
        // The token is sent under u_id instead of uc_to; both statuses are boxed ints.
        post(what, "https://app.marketapp.example/interface/inquiry/inquiryCount.json", InquiryCount.class, handler,
                "u_id", token, "inq_s", inquiryStatus, "q_s", quoteStatus);
    }

    // ---- business assistant ----

    public void getPriceReportDate(Handler handler, int what, String token) {
        // Sends only the token and parses BusinessConsultant.
        post(what, "https://app.mall.example/api/business/saleRelatively.json", BusinessConsultant.class, handler,
                "uc_to", token);
    }

    public void getSaleReviewTitleDate(String token, Handler handler, int what) {
        // Sends only the token and parses SaleReviewTitleResponse.
        post(what, "https://app.mall.example/api/business/getGuestUnitPriceReport.json", SaleReviewTitleResponse.class,
                handler, "uc_to", token);
    }

    public void merchantDeadSales(String token, String dayOffset, String sortBy, int searchType, Handler handler,
                                  int what) {
        // The keys are plain names, dayOffset, sortBy and searchType, instead of the short
        // prefixed ones; searchType is a boxed int.
        post(what, "https://app.mall.example/api/business/prodSalesCount.json", MerchantSalesData.class, handler,
                "uc_to", token, "dayOffset", dayOffset, "sortBy", sortBy, "searchType", searchType);
    }

    public void getIntradayAccount(String date, Handler handler, int what) {
        // The date goes under ac_da, as in getShareParam.
        post(what, "https://app.mall.example/api/accounting/getIntradayAccount.json", CalcDayAccount.class, handler,
                "uc_to", token(), "ac_da", date);
    }

    public void rememberTheAccount(String id, String nature, String amount, String remark, Handler handler,
                                   int what) {
        // The four values go as strings under ac_id, ac_na, ac_am and ac_re.
        post(what, "https://app.mall.example/api/accounting/rememberTheAccount.json", null, handler,
                "uc_to", token(), "ac_id", id, "ac_na", nature, "ac_am", amount, "ac_re", remark);
    }

    public void deleteAccount(String id, Handler handler, int what) {
        // Sends the entry id under ac_id and passes no model.
        post(what, "https://app.mall.example/api/accounting/deleteAccount.json", null, handler,
                "uc_to", token(), "ac_id", id);
    }

    public void getFirstCategoryLocation(String token, Handler handler, int what) {
        // Parsed as MerchKindData, the model of the category calls above.
        post(what, "https://app.mall.example/api/accounting/getFirstCategory.json", MerchKindData.class, handler,
                "uc_to", token);
    }

    public void getShareParam(String date, Handler handler, int what) {
        // Parsed as ShareUrlBean, with the date under ac_da.
        post(what, "https://app.mall.example/api/accounting/getShareParam.json", ShareUrlBean.class, handler,
                "uc_to", token(), "ac_da", date);
    }

    // ---- brokerage sharing ----

    public void findBuyerShareInfo(Handler handler, String userId) {
        // Fixed what 13001, with the user id under us_id.
        post(13001, "https://app.mall.example/api/commission/findBuyerShareInfo.json", SplitCommissionInfo.class,
                handler, "uc_to", token(), "us_id", userId);
    }

    public void findScopeList(Handler handler) {
        // Fixed what 13002, sending only the system parameters.
        post(13002, "https://app.mall.example/api/commission/findScopeList.json", SplitCommissionTabTitleList.class,
                handler);
    }

    public void findDimCommission(int what, String key, Handler handler) {
        // No token and no model; the key goes under di_ke.
        post(what, "https://app.mall.example/api/commission/findDimCommission.json", null, handler, "di_ke", key);
    }

    public void getBasicCategory(int what, String key, Handler handler) {
        // No token and no model; the key goes under ba_ke.
        post(what, "https://app.mall.example/api/commission/getBasicCategory.json", null, handler, "ba_ke", key);
    }

    public void storeSharedSort(String token, int what, Handler handler) {
        // Sends only the token and parses ThreeCountBean.
        post(what, "https://app.mall.example/api/commission/storeSharedSort.json", ThreeCountBean.class, handler,
                "uc_to", token);
    }

    public void merchantSharedProdPage(String token, int page, int pageSize, int what, int type, int order,
                                       Handler handler) {
        // type goes under pm_ty and order under sy_fi, the sort key search also uses; both are
        // boxed ints.
        post(what, "https://app.mall.example/api/commission/merchantSharedProdPage.json", BrokerageItemBean.class,
                handler, "uc_to", token, "sy_pa", page, "sy_si", pageSize, "pm_ty", type, "sy_fi", order);
    }

    /** The store's goods with no brokerage set (the other goods of the brokerage setting). */
    public void merchantUnSharedProdPage(String token, int page, int pageSize, int what, Handler handler) {
        // The keys of merchantSharedProdPage without pm_ty and sy_fi.
        post(what, "https://app.mall.example/api/commission/merchantUnSharedProdPage.json", BrokerageItemBean.class,
                handler, "uc_to", token, "sy_pa", page, "sy_si", pageSize);
    }

    public void polishProd(String token, int what, int pmInfoId, Handler handler) {
        // pmInfoId is a boxed int under pm_id.
        post(what, "https://app.mall.example/api/commission/polishProd.json", null, handler,
                "uc_to", token, "pm_id", pmInfoId);
    }

    public void getMerchInfo(int what, String merchId, Handler handler) {
        // The merch id goes under me_mi with the saved token.
        post(what, "https://app.mall.example/api/commission/getMerchInfo.json", MerchSetingDec.class, handler,
                "uc_to", token(), "me_mi", merchId);
    }

    public void setMyCheckMoney(int what, String type, int pmInfoId, int commissionType, String commission,
                                Handler handler) {
        // type is a string under pm_ty, while pmInfoId and commissionType are boxed ints;
        // commission goes as text under cm_va.
        post(what, "https://app.mall.example/api/commission/setMerchCommission.json", null, handler,
                "uc_to", token(), "pm_ty", type, "pm_id", pmInfoId, "cm_ty", commissionType, "cm_va", commission);
    }

    public void deleteMerchInfo(int what, String type, int pmInfoId, Handler handler) {
        // The same pm_ty and pm_id pair as setMyCheckMoney, with no model.
        post(what, "https://app.mall.example/api/commission/deleteMerchInfo.json", null, handler,
                "uc_to", token(), "pm_ty", type, "pm_id", pmInfoId);
    }
}
