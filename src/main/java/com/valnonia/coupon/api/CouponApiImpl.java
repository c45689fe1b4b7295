/*
 * Implements each CouponApi call as one form POST. Every method builds a fresh HashMap, fills it
 * through ApiClient.putStringParams under short server keys, and hands it to ApiClient.post with
 * the listener field inherited from ApiBase, whose constructor receives the UiCallback. Replies
 * are not returned. The calls share no state besides that listener, so none depends on another
 * having run first. Most calls go to the app host, while searchCouponMerchs and getMerchList go to
 * a separate search host. uc_to carries the user token throughout, and sy_pa and sy_si usually
 * carry the page and page size.
 */
package com.valnonia.coupon.api;

import android.text.TextUtils;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.utils.StringUtils2;

import java.util.HashMap;

public class CouponApiImpl extends ApiBase implements CouponApi {

    /**
     * The callback goes to ApiBase, which supplies the listener that every request below posts to.
     */
    public CouponApiImpl(UiCallback callback) {
        super(callback);
    }

    @Override
    public void selectCoupon(String uc_to,String or_ok,String st_si,long co_ci) {
        HashMap<String, String> maps = new HashMap<String, String>();
        ApiClient.putStringParams(maps, "uc_to", uc_to);
        ApiClient.putStringParams(maps, "or_ok", or_ok);

        // st_si is added only when StringUtils2.StringNotNull accepts it, so the stall can be left
        // out. co_ci is a long and is always sent.
        if (StringUtils2.StringNotNull(st_si)) {
            ApiClient.putStringParams(maps, "st_si", String.valueOf(st_si));
        }
        ApiClient.putStringParams(maps, "co_ci", String.valueOf(co_ci));
        ApiClient.post("https://app.shop.example/api/order/newModifyCoupon.json", maps, listener);
    }

    @Override
    public void getSettleCouponList(String userToken, String orderId, String stallId, int isUsed, int page, int pageSize) {
        HashMap<String, String> map = new HashMap<String, String>();
        ApiClient.putStringParams(map, "uc_to", userToken);
        ApiClient.putStringParams(map, "or_ok", orderId);
        // When stallId is non-empty, co_ty is 2 and st_id is added. When it is null or empty,
        // co_ty is 1 and no st_id is sent, because TextUtils.isEmpty treats null and empty alike.
        int isCouponStall=1;   //优惠券类型 1：可使用礼券，2：可适用商品券
        if(!TextUtils.isEmpty(stallId)){
            isCouponStall=2;
            ApiClient.putStringParams(map, "co_ty", String.valueOf(isCouponStall));
            ApiClient.putStringParams(map, "st_id", stallId);
        }else{
            ApiClient.putStringParams(map, "co_ty", String.valueOf(isCouponStall));
        }
        ApiClient.putStringParams(map, "is_us", String.valueOf(isUsed));
        ApiClient.putStringParams(map, "sy_pa", String.valueOf(page));
        ApiClient.putStringParams(map, "sy_si", String.valueOf(pageSize));
        ApiClient.post("https://app.shop.example/api/state/viewCouponList.json", map, listener);
    }

    @Override
    public void getCouponCenterTypeList(String userToken, int cardId, String orderId, int couponType, int page, String pageSize) {
        HashMap<String, String> maps = new HashMap<String, String>();
        ApiClient.putStringParams(maps, "uc_to", userToken);
        // Optional filters are sent only when set: ca_type and uc_ti only for values above 0, and
        // uc_so only when the order id passes StringNotNull. For example, cardId 0 with couponType
        // 3 sends uc_ti but no ca_type.
        if(cardId > 0){
            ApiClient.putStringParams(maps,"ca_type",String.valueOf(cardId));
        }
        if(StringUtils2.StringNotNull(orderId)){
            ApiClient.putStringParams(maps, "uc_so", orderId);
        }
        if(couponType > 0){
            ApiClient.putStringParams(maps, "uc_ti", String.valueOf(couponType));
        }
        ApiClient.putStringParams(maps, "sy_pa", String.valueOf(page));
        // pageSize is already a String here and goes in unchanged, unlike the int page sizes in
        // the other calls.
        ApiClient.putStringParams(maps, "sy_si", pageSize);
        ApiClient.post("https://app.shop.example/api/card/couponCenter.json", maps, listener);
    }

    @Override
    public void receiveCoupon(String userToken, String couponId) {
        HashMap<String, String> maps = new HashMap<String, String>();
        ApiClient.putStringParams(maps,"uc_to",userToken);
        // String.valueOf on a null String returns the text null, so a null couponId is sent as
        // that word rather than left out.
        ApiClient.putStringParams(maps,"co_ci", String.valueOf(couponId));
        ApiClient.post("https://app.shop.example/api/coupon/takeCoupon.json", maps, listener);
    }

    @Override
    public void getUsableBusiScope() {
        HashMap<String, String> maps = new HashMap<String, String>();
        // Sends an empty parameter map, with no user token.
        ApiClient.post("https://app.shop.example/api/coupon/getUsableBusiScope.json", maps, listener);
    }

    @Override
    public void takeCouponByCdk(String userToken, String cdk) {
        HashMap<String, String> maps = new HashMap<String, String>();
        ApiClient.putStringParams(maps,"uc_to",userToken);
        // The redemption code is sent under co_cc, passed through String.valueOf like couponId
        // above.
        ApiClient.putStringParams(maps,"co_cc", String.valueOf(cdk));
        ApiClient.post("https://app.shop.example/api/coupon/takeCouponByCdk.json", maps, listener);
    }

    @Override
    public void getCouponCount(String userToken) {
        HashMap<String, String> maps = new HashMap<String, String>();
        ApiClient.putStringParams(maps,"uc_to",userToken);
        ApiClient.post("https://app.shop.example/api/coupon/getCouponTypeAndCount.json", maps, listener);
    }

    @Override
    public void getUserCoupon(String userToken,int couponCoin, int couponType, int page, int size) {
        HashMap<String, String> maps = new HashMap<String, String>();
        ApiClient.putStringParams(maps,"uc_to",userToken);
        // couponCoin and couponType go out as co_ut and co_vt with no range check, so values
        // outside the documented codes are sent as they are.
        ApiClient.putStringParams(maps,"co_ut",String.valueOf(couponCoin));
        ApiClient.putStringParams(maps,"co_vt",String.valueOf(couponType));
        ApiClient.putStringParams(maps,"sy_pa",String.valueOf(page));
        ApiClient.putStringParams(maps,"sy_si",String.valueOf(size));
        ApiClient.post("https://app.shop.example/api/coupon/getUserCoupon.json", maps, listener);
    }

    @Override
    public void searchCouponMerchs(String keyword, String couponCoin, String cardType, String stallSearchMerch, int page, int size, String sortType, String searchType) {
        HashMap<String, String> maps = new HashMap<String, String>();
        // keyword, sortType and searchType are always sent, so a null among them becomes the text
        // null. couponCoin, stallSearchMerch and cardType are skipped when null. Note that
        // cardType is sent under st_si and couponCoin under co_ci.
        ApiClient.putStringParams(maps,"se_kw",String.valueOf(keyword));
        if(couponCoin!=null){
            ApiClient.putStringParams(maps,"co_ci",String.valueOf(couponCoin));
        }
        if(stallSearchMerch!=null){
            ApiClient.putStringParams(maps,"to_ti",String.valueOf(stallSearchMerch));
        }
        if(cardType!=null){
            ApiClient.putStringParams(maps,"st_si",String.valueOf(cardType));
        }
        ApiClient.putStringParams(maps,"sy_pa",String.valueOf(page));
        ApiClient.putStringParams(maps,"sy_si",String.valueOf(size));
        ApiClient.putStringParams(maps,"se_fi",String.valueOf(sortType));
        ApiClient.putStringParams(maps,"se_ty",String.valueOf(searchType));
        // Posts to the search host, at the same endpoint getMerchList uses.
        ApiClient.post("https://api-search.shop.example/api/search/searchCouponMerchs.json", maps, listener);
    }

    @Override
    public void getCategoryByCouponData(String couponId) {
        HashMap<String, String> maps = new HashMap<String, String>();
        // With a null couponId the request goes out with no parameters at all.
        if(couponId!=null){
            ApiClient.putStringParams(maps,"co_ci",String.valueOf(couponId));
        }
        ApiClient.post("https://app.shop.example/api/coupon/getCategoryByCouponActivity.json",maps,listener);
    }

    @Override
    public void getMerchList(String keyword,int categoryId, int page, int size,String sortType,String searchType) {
        HashMap<String, String> maps = new HashMap<String, String>();
        // Shares the search endpoint with searchCouponMerchs but filters by category through
        // ca_ci, which is always sent, even when it is 0.
        ApiClient.putStringParams(maps,"se_kw",String.valueOf(keyword));
        ApiClient.putStringParams(maps,"sy_pa",String.valueOf(page));
        ApiClient.putStringParams(maps,"sy_si",String.valueOf(size));
        ApiClient.putStringParams(maps,"ca_ci",String.valueOf(categoryId));
        ApiClient.putStringParams(maps,"se_fi",String.valueOf(sortType));
        ApiClient.putStringParams(maps,"se_ty",String.valueOf(searchType));
        ApiClient.post("https://api-search.shop.example/api/search/searchCouponMerchs.json", maps, listener);
    }

    @Override
    public void getPopMstallInfo(String userToken, String stallId) {
        HashMap<String, String> maps = new HashMap<String, String>();
        // Both values pass through String.valueOf, so a null token or stall id is sent as the text
        // null.
        ApiClient.putStringParams(maps,"uc_to",String.valueOf(userToken));
        ApiClient.putStringParams(maps,"st_si",String.valueOf(stallId));
        ApiClient.post("https://app.shop.example/api/stalls/stallsInfo.json",maps,listener);
    }

    @Override
    public void getStallMerchandiseByCoupon(String couponId, int page, int size) {
        HashMap<String, String> maps = new HashMap<String, String>();
        // The coupon id, page and size are always sent, with no check on the id.
        ApiClient.putStringParams(maps,"co_ci",String.valueOf(couponId));
        ApiClient.putStringParams(maps,"sy_pa",String.valueOf(page));
        ApiClient.putStringParams(maps,"sy_si",String.valueOf(size));
        ApiClient.post("https://app.shop.example/api/coupon/getStallMerchandiseByCoupon.json", maps, listener);
    }

    @Override
    public void getCouponList(String userToken, int type, int canUse, int page, int size) {
        HashMap<String, String> maps = new HashMap<String, String>();
        ApiClient.putStringParams(maps,"uc_to",userToken);
        ApiClient.putStringParams(maps,"ca_type",String.valueOf(type));
        ApiClient.putStringParams(maps,"can_use",String.valueOf(canUse));
        // The page number goes under start_num here, not under sy_pa as in the other paged calls.
        ApiClient.putStringParams(maps,"start_num",String.valueOf(page));
        ApiClient.putStringParams(maps,"sy_si",String.valueOf(size));
        ApiClient.post("https://app.shop.example/api/card/listByType.json",maps,listener);
    }

    @Override
    public void getCartHome(String userToken) {
        HashMap<String, String> maps = new HashMap<String, String>();
        // Only the user token is sent.
        ApiClient.putStringParams(maps, "uc_to", userToken);
        ApiClient.post("https://app.shop.example/api/card/index.json", maps, listener);
    }
}
