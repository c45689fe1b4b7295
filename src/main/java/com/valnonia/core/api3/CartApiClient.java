/*
 * Builds the request parameters for shopping-cart operations, namely listing, quantity changes,
 * selection, deletion, gift lists, saving goods to a followed list and store coupons, and posts
 * each with ApiClient.post and the listener inherited from ApiBase. Every method creates a new
 * HashMap and puts the account id under uc_to. Numeric arguments become decimal strings by
 * concatenating with "". The constructor takes a DataCallback rather than the UiCallback used by
 * the business and wallet clients.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.contract.CartApi;

import java.util.HashMap;

public class CartApiClient extends ApiBase implements CartApi {
    public CartApiClient(DataCallback listener) {
        // The callback goes to ApiBase, and every request in this class passes the inherited
        // listener to ApiClient.post.
        super(listener);
    }
    /**
     * 获取用户购物车列表
     *
     * @param accountId
     */
    @Override
    public void getNewCartList(String accountId,String pr_pi, String ci_cii, String ar_ari) {
        // The three extra ids are sent under keys identical to their parameter names, next to
        // uc_to.
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "pr_pi", pr_pi);
        ApiClient.putStringParams(params, "ci_cii", ci_cii);
        ApiClient.putStringParams(params, "ar_ari", ar_ari);
        ApiClient.post("https://app.mall.example//api/cart/newCartList.json", params, listener);
    }

    /**
     * 商品页面切换专场打开新的页面
     *
     * @param accountId
     * @param tp_to
     * @param tp_ti
     */
    @Override
    public void cartSwitchTopic(String accountId, long tp_to, long tp_ti) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        // The key names differ from the parameter names: tp_to goes under pm_tp and tp_ti under
        // pm_is. A long such as 1024L is sent as "1024".
        ApiClient.putStringParams(params, "pm_tp", tp_to + "");
        ApiClient.putStringParams(params, "pm_is", tp_ti + "");
        ApiClient.post("https://app.mall.example//api/cart/changeTopic.json", params, listener);
    }

    /**
     * 一键清除失效商品
     *
     * @param accountId
     */
    @Override
    public void delCartAllInvalidProd(String accountId) {

        HashMap<String, String> params = new HashMap<String, String>();
        // Only the account is sent; the endpoint removes that account's expired goods in a single
        // request.
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.post("https://app.mall.example/api/cart/cleanCartExpiredMerch.json", params, listener);
    }

    /**
     * 修改有数量购物车列表
     *
     * @param me_pi
     * @param accountId
     * @param or_nu
     */
    @Override
    public void modifyCartProd(String me_pi, String accountId, long or_nu) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "me_pi", me_pi);
        // The new quantity is a long sent as a decimal string under or_nu, with me_pi naming the
        // cart item.
        ApiClient.putStringParams(params, "or_nu", or_nu + "");
        ApiClient.post("https://app.mall.example/api/cart/modifyCartNum.json", params, listener);
    }
    /**
     * 删除购物车列表
     *
     * @param accountId
     * @param me_pi
     */
    @Override
    public void delCartGoodsProd(String accountId, String me_pi) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        // Removes by cart item id me_pi, while delCartGoodsByGoodsIdProd below removes by goods id
        // me_mi.
        ApiClient.putStringParams(params, "me_pi", me_pi);
        ApiClient.post("https://app.mall.example/api/cart/deleteProductFromCart.json", params, listener);
    }


    /**
     * 根据购物车merchId删除商品购物车商品
     *
     * @param accountId
     * @param me_mi
     */
    @Override
    public void delCartGoodsByGoodsIdProd(String accountId, String me_mi) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "me_mi", me_mi);
        ApiClient.post("https://app.mall.example//api/cart/deletePmInfoFromCart.json", params, listener);
    }


    /**
     * 购物车列表选中商品
     *
     * @param accountId
     * @param me_pi
     * @param me_ci
     */
    @Override
    public void selectCartProd(String accountId, String me_pi, int me_ci) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        // me_pi goes straight into the map with HashMap.put, so it is stored even when null. The
        // int me_ci is sent under the key me_is, not me_ci.
        params.put("me_pi", me_pi);
        ApiClient.putStringParams(params, "me_is", me_ci + "");
        ApiClient.post("https://app.mall.example/api/cart/selectCartItems.json", params, listener);
    }

    /**
     * 收集商品到关注
     *
     * @param accountId
     * @param me_mi
     * @param uc_si
     */
    @Override
    public void cartGoodsCollects(String accountId, String me_mi, int uc_si) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "me_mi", me_mi);
        // The int uc_si is sent as a decimal string under si_os, not under a key of its own name.
        ApiClient.putStringParams(params, "si_os", uc_si + "");
        ApiClient.post("https://app.mall.example//api/merchandise/merchCollects.json", params, listener);
    }


    /**
     * 查询可以领取的店铺优惠券
     *
     * @param accountId
     * @param st_si
     */
    @Override
    public void getStoreCouponList(String accountId, long st_si) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        // The store id is a long here, unlike the String store ids in the business client, and is
        // sent as its decimal string.
        ApiClient.putStringParams(params, "st_si", st_si + "");
        ApiClient.post("https://app.mall.example//api/coupon/mayGetStoreCouponList.json", params, listener);
    }
    /**
     * 店铺领取新优惠券
     *
     * @param accountId
     * @param co_ci
     */
    @Override
    public void receiveCoupon(String accountId, String co_ci) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        // The coupon id goes under co_ci; this request posts to a card path while the coupon list
        // above uses a coupon path.
        ApiClient.putStringParams(params, "co_ci", co_ci);
        ApiClient.post("https://app.mall.example/api/card/takeCoupon.json", params, listener);
    }


    /**
     * 赠品选择特定或不
     */
    @Override
    public void getGiftChooseOrNotList(long gi_ty, int sy_pa, int sy_si, long to_id, long uc_nu, String accountId) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params,"uc_to", accountId);
        // All four numeric arguments are converted to decimal strings; the paging ints use the
        // same sy_pa and sy_si keys as getLookGiftList.
        ApiClient.putStringParams(params, "gi_ty", gi_ty + "");
        ApiClient.putStringParams(params, "to_id", to_id + "");
        ApiClient.putStringParams(params, "uc_nu", uc_nu + "");
        ApiClient.putStringParams(params, "sy_pa", sy_pa + "");
        ApiClient.putStringParams(params, "sy_si", sy_si + "");
        ApiClient.post("https://app.mall.example/api/cart/chooseGift.json", params, listener);
    }

    /**
     * 赠品列表查看
     * @param accountId
     * @param to_id
     * @param sy_pa
     * @param sy_si
     */
    @Override
    public void getLookGiftList(String accountId, String to_id, String sy_pa, String sy_si) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Paging arrives here as strings and is sent unchanged, while getGiftChooseOrNotList takes
        // ints and converts them.
        ApiClient.putStringParams(params,"uc_to", accountId);
        ApiClient.putStringParams(params, "to_id", to_id);
        ApiClient.putStringParams(params, "sy_pa", sy_pa);
        ApiClient.putStringParams(params, "sy_si", sy_si);
        ApiClient.post("https://app.mall.example/api/merchandise/getGiftDetailPageList.json", params, listener);
    }
}
