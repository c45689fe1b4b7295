/*
 * Sends stall and product requests: evaluation, activity, product detail, stall info and coupons,
 * plus a share-count report. Most methods put a stall id under "st_si" and the user under "uc_to"
 * with ApiClient.putStringParams, then post to a fixed endpoint whose response reaches the
 * inherited listener. Two methods add logic beyond a fixed key set: the product detail call may
 * merge in extra address keys, and the share call turns a platform name into a numeric code. No
 * state is kept between calls.
 */
package com.valnonia.core.api3;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.contract.StoreInfoApi;

import java.util.HashMap;

public class StoreApiImpl extends ApiBase implements StoreInfoApi {

    /**
     * The UiCallback is handed to ApiBase unchanged.
     */
    public StoreApiImpl(UiCallback uiCallback) {
        super(uiCallback);
    }

    @Override
    public void getStoreProEvaluateInfo(String userId, String stallsId) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "st_si", stallsId);
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.shop.example/api/stalls/getProdEvaluateInfo.json",
                params, this.listener);
    }

    @Override
    public void getStoreActivityInfo(String userId, String stallsId) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "st_si", stallsId);
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.shop.example/api/stalls/getActivityInfo.json",
                params, this.listener);
    }

    @Override
    public void getStoreProductDetailInfo(String userId, String merchandiseId, ThreeLevelAddressInfo threeLevelAddressInfo) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "me_mi", merchandiseId);
        ApiClient.putStringParams(params, "uc_to", userId);
        // The address is optional. When it is present, every entry of its getUrlParam() map is
        // merged in after the product and user ids, so a key with the same name would replace
        // them. When it is null, the request carries only those two keys.
        if (threeLevelAddressInfo != null) {
            params.putAll(threeLevelAddressInfo.getUrlParam());
        }
        ApiClient.post("https://app.shop.example/api/merchandisenew/serialPopup.json",
                params, this.listener);
    }

    /**
     * 档口信息
     */
    @Override
    public void getStoreInfo(String userId, String stallsId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // This is the same endpoint and key pair as UserApiImpl.getStallInfo.
        ApiClient.putStringParams(params, "st_si", stallsId);
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.shop.example/api/stalls/stallsInfo.json",
                params, this.listener);
    }

    /**
     * 档口优惠券信息
     */
    @Override
    public void getStoreCoupon(String userId, String stallsId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The coupon request uses the same two keys as getStoreInfo and differs only in its
        // endpoint.
        ApiClient.putStringParams(params, "st_si", stallsId);
        ApiClient.putStringParams(params, "uc_to", userId);
        ApiClient.post("https://app.shop.example/api/stalls/stallsCoupon.json",
                params, this.listener);
    }

    @Override
    public void requestShareCount(String cacheId, int shareOrder, String shareMidia,
                                  String shareId, int shareSource) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uc_to", cacheId);
        params.put("sc_so", String.valueOf(shareOrder));
        // shareMidia must not be null, because equalsIgnoreCase is called on it. The name is
        // matched, ignoring case, against four SHARE_MEDIA constants and turned into the codes 1
        // to 4; a value equal to WEIXIN_CIRCLE's string, for example, gives "2". Any other
        // platform leaves "sc_sm" out of the request.
        if (shareMidia.equalsIgnoreCase(SHARE_MEDIA.WEIXIN.toString())) {//微信好友分享
            params.put("sc_sm", "1");
        } else if (shareMidia.equalsIgnoreCase(SHARE_MEDIA.WEIXIN_CIRCLE.toString())) {//微信朋友圈分享
            params.put("sc_sm", "2");
        } else if (shareMidia.equalsIgnoreCase(SHARE_MEDIA.QQ.toString())) { //QQ分享
            params.put("sc_sm", "3");
        } else if (shareMidia.equalsIgnoreCase(SHARE_MEDIA.SINA.toString())) {//新浪微博分享
            params.put("sc_sm", "4");
        }
        // The share id and the int source go in whether or not a platform code was set.
        params.put("sc_si", shareId);
        params.put("sc_ss", String.valueOf(shareSource));
        ApiClient.post("https://app.shop.example/api/share/saveShare.json",
                params, this.listener);
    }
}
