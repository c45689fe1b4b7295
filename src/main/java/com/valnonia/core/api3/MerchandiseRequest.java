/*
 * Builds and sends the product, cart, share and gift-card requests through one repeated pattern:
 * each method fills a new HashMap with fixed string keys via ApiClient.putStringParams, sometimes
 * merges address parameters, and posts the map to a single endpoint with ApiClient.post. No method
 * returns data. The inherited listener field is passed on every post, so responses reach that
 * callback instead. The class keeps no state of its own, so the methods can be called in any order
 * and each call builds its own parameter map.
 */
package com.valnonia.core.api3;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.contract.MerchandiseApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品相关请求
 */
public class MerchandiseRequest extends ApiBase implements MerchandiseApi {
    /**
     * Only forwards the callback to ApiBase; the methods below read the inherited listener field
     * and add no fields of their own.
     */
    public MerchandiseRequest(DataCallback listener) {
        super(listener);
    }

    @Override
    public void getCouponInfoInfo(String merchId, String userId) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "me_mi", merchId);
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.mall.example/api/merchandise/getCouponInfoInfo.json", params, listener);
    }

    @Override
    public void getMerdetail(String userId, String merchId, ThreeLevelAddressInfo addressInfo) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "me_mi", merchId);
        ApiClient.putStringParams(params, "uc_to", userId);
        // The address is optional: when it is null, the request carries only me_mi and uc_to.
        // putAll runs after those keys are set, so an address entry with the same key would
        // replace the value already put.
        if(addressInfo != null){
            Map<String,String> addrMap = addressInfo.getUrlParam();
            params.putAll(addrMap);
        }
        ApiClient.post("https://app.mall.example/api/merchandisenew/merdetail.json", params, listener);
    }

    @Override
    public void getMerchProperty(String merchId) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "me_mi", merchId);
        ApiClient.post("https://app.mall.example/api/merchandise/getMerchProperty.json",params,listener);
    }

    @Override
    public void getMerchMerappraise(String merchId) {
        Map<String,String> params = new HashMap<>();
        ApiClient.putStringParams(params, "me_mi", merchId);
        ApiClient.post("https://app.mall.example/api/merchandisenew/merappraise.json", params, listener);
    }

    @Override
    public void getMerchDetailDescription(String merchId) {
        Map<String,String> params = new HashMap<>();
        ApiClient.putStringParams(params, "me_mi", merchId);
        ApiClient.post("https://app.mall.example/api/merchandise/getMerchDetailDescription.json", params, listener);
    }

    @Override
    public void getFullMinuInfo(String merchId) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "me_mi", merchId);
        // sy_ty is always sent as "1" from this method; callers cannot choose another value.
        ApiClient.putStringParams(params, "sy_ty", "1");
        ApiClient.post("https://app.mall.example/api/merchandise/getPromotionInfo.json",params,listener);
    }

    @Override
    public void getMyCartTotalSize(String userId) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.mall.example/api/merchandise/getMyCartTotalSize.json", params, listener);
    }

    @Override
    public void calculationFreight(String merchId, final ThreeLevelAddressInfo addressInfo) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "me_mi", merchId);
        // As in getMerdetail, a null address sends only me_mi, and address entries are merged
        // last.
        if(addressInfo != null){
           Map<String,String> addrMap = addressInfo.getUrlParam();
            params.putAll(addrMap);
        }
        ApiClient.post("https://app.mall.example/api/merchandise/calculationFreight.json", params, listener);
    }

    @Override
    public void addMerchToCart(String merchId, String userId, String productId, String num) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "me_pi", productId);
        // The quantity arrives as a caller-supplied string and is put unchanged under sy_nu; no
        // parsing or range check happens here.
        ApiClient.putStringParams(params, "sy_nu", num);
        ApiClient.putStringParams(params, "me_mi", merchId);
        ApiClient.post("https://app.mall.example/api/merchandise/addMerchToCart.json", params, listener);
    }

    @Override
    public void createGiftOrder(String userId, String productIds, String orderNums) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "me_pis", productIds);
        ApiClient.putStringParams(params, "or_nus", orderNums);
        // Uses the same path and the same three keys as saveGiftcardOrder, but there orderNums
        // comes before productIds in the signature, so callers must match arguments by name.
        ApiClient.post("https://app.mall.example/api/order/saveGiftOrder.json",params,listener);
    }

    @Override
    public void takeCoupon(String couponId, String userId) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "co_ci", couponId);
        ApiClient.post("https://app.mall.example/api/coupon/takeCoupon.json", params, listener);
    }

    @Override
    public void getRecommendProducts(String stallId, String merchId) {
        Map<String, String> params = new HashMap<>();
        // Keys follow the argument names, not their order: merchId goes to st_mi and stallId to
        // st_si. This call posts to a different host from the other methods.
        ApiClient.putStringParams(params,"st_mi",merchId);
        ApiClient.putStringParams(params, "st_si", stallId);
        ApiClient.post("https://api-search.mall.example/api/stalls/searchsSallProduct.json",params,listener);
    }

    @Override
    public void saveShareProdLog(String userId, int shareScene, String platform, String Id, int responseState) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        // shareScene and responseState are ints turned into decimal strings, so a scene of 3 is
        // sent as "3".
        ApiClient.putStringParams(params, "sc_so", String.valueOf(shareScene));
        // Defaults to "1", so any platform not matched below is logged the same as WEIXIN. For
        // example, SINA gives "4", and an unlisted platform gives "1".
        String shareDestination = "1";
        // platform must not be null, since it is the receiver of the comparison. Only this first
        // test ignores case; the later tests compare exactly with the SHARE_MEDIA constant's
        // toString.
        if(platform.equalsIgnoreCase(SHARE_MEDIA.WEIXIN.toString())){
            shareDestination = "1";
        }else if(platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE.toString())){
            shareDestination = "2";
        }else if(platform.equals(SHARE_MEDIA.QQ.toString())){
            shareDestination = "3";
        }else if(platform.equals(SHARE_MEDIA.SINA.toString())){
            shareDestination = "4";
        }
        ApiClient.putStringParams(params,"sc_sm",shareDestination);
        ApiClient.putStringParams(params,"sc_si",Id);
        ApiClient.putStringParams(params,"sc_ss",String.valueOf(responseState));
        ApiClient.post("https://app.mall.example/api/share/saveShare.json", params, listener);
    }

    @Override
    public void getShareProdLogid(String userId, String goodId) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "pm_id", goodId);
        // sh_fr is always "1" here; only the user and goods ids vary.
        ApiClient.putStringParams(params, "sh_fr", "1");
        ApiClient.post("https://app.mall.example/api/share/saveShareProdLog.json",params,listener);
    }

    @Override
    public void getMerchSku(String merchId, ThreeLevelAddressInfo addressInfo) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "me_mi", merchId);
        // A null address posts only me_mi; otherwise the address entries are added last and
        // override any matching key.
        if(addressInfo != null){
            Map<String,String> addrMap = addressInfo.getUrlParam();
            params.putAll(addrMap);
        }
        ApiClient.post("https://app.mall.example/api/merchandisenew/merserial.json", params, listener);
    }

    @Override
    public void postActivityTips(String merchId, String userId, String startTime) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "me_mi", merchId);
        // startTime is passed through as the caller formats it, under p_t, with no conversion.
        ApiClient.putStringParams(params, "p_t", startTime);
        ApiClient.post("https://app.mall.example/api/msgPushPlan/saveMsgPushPlan.json",params,listener);
    }

    @Override
    public void getGiftcardList(String userId, int pageIndex, String pageSize, int giftCardStatus) {
        Map<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        // pageIndex and giftCardStatus are ints turned into decimal strings, so page 2 becomes
        // "2"; pageSize is already a String.
        ApiClient.putStringParams(params,"sy_pa",String.valueOf(pageIndex));
        ApiClient.putStringParams(params, "sy_si", String.valueOf(pageSize));
        ApiClient.putStringParams(params, "gc_st", String.valueOf(giftCardStatus));
        ApiClient.post("https://app.mall.example/api/productGiftCard/giftCardList.json", params, listener);
    }

    @Override
    public void getGiftcardCenterList(String userId, int pageIndex, String pageSize) {
        Map<String,String> params = new HashMap<>();
        ApiClient.putStringParams(params,"uc_to",userId);
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(pageIndex));
        ApiClient.putStringParams(params,"sy_si",String.valueOf(pageSize));
        ApiClient.post("https://app.mall.example/api/productGift/giftList.json", params, listener);
    }

    @Override
    public void saveGiftcardOrder(String userId, String orderNums, String productIds) {
        Map<String,String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "or_nus", orderNums);
        ApiClient.putStringParams(params, "me_pis", productIds);
        ApiClient.post("https://app.mall.example/api/order/saveGiftOrder.json", params, listener);
    }

    @Override
    public void giveGiftcard(String userId, long giftCardId, long productId, String mobile, String payPwd) {
        Map<String,String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        // Both long ids are sent as decimal strings, so a giftCardId of 1001 becomes "1001".
        ApiClient.putStringParams(params, "gc_gi", String.valueOf(giftCardId));
        ApiClient.putStringParams(params, "gc_pi", String.valueOf(productId));
        ApiClient.putStringParams(params,"gc_cm",mobile);
        // mobile and payPwd are put into the map as given, with no change made in this method.
        ApiClient.putStringParams(params,"gc_pp",payPwd);
        ApiClient.post("https://app.mall.example/api/productGiftCardLog/giveGiftCard.json",params,listener);
    }

    @Override
    public void giftcardRechargeToSelf(String userId, long giftCardId) {
        Map<String,String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.putStringParams(params, "gc_gi", String.valueOf(giftCardId));
        ApiClient.post("https://app.mall.example/api/productGiftCard/giftCardRecharge.json", params, listener);
    }

    @Override
    public void getVeryCheapImg() {
        Map<String,String> params = new HashMap<>();
        // The group code is a fixed constant, so the request takes no caller input.
        ApiClient.putStringParams(params,"ad_gc", "APP_GREATCHEAP_CAROUSEL");
        ApiClient.post("https://app.mall.example/api/mobileAd/getAdvertiseListByGroupCode.json",params,listener);
    }

    @Override
    public void getVeryCheapListData(String pageIndex, String pageSize, String tabIndex) {
        Map<String, String> params = new HashMap<>();
        // All three paging values arrive as strings and are sent under sy_pa, sy_si and ad_ts.
        ApiClient.putStringParams(params, "sy_pa", pageIndex);
        ApiClient.putStringParams(params, "sy_si", String.valueOf(pageSize));
        ApiClient.putStringParams(params, "ad_ts", String.valueOf(tabIndex));
        ApiClient.post("https://app.mall.example/api/cheap/merchList.json", params, listener);
    }
}
