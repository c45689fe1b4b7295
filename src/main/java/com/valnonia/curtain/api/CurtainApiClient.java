/*
 * Turns each CurtainApi call into one HTTP POST. Every method builds a new HashMap of string
 * parameters, always adds the token under "uc_to", and passes the map with a fixed endpoint to
 * ApiClient.post along with the listener inherited from ApiBase. The UiCallback given to the
 * constructor goes to ApiBase, so results arrive through that callback, never as return values.
 * The methods keep no state of their own, since each parameter map is local to its call. The work
 * sheet list fragment creates a new client with its own callback for every request.
 */
package com.valnonia.curtain.api;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.bean.RequestProcess;

import java.util.HashMap;

public class CurtainApiClient extends ApiBase implements CurtainApi {

    /**
     * The callback is handed to ApiBase, and every request made by this instance reports to it, so
     * one instance is tied to one callback.
     */
    public CurtainApiClient(UiCallback callback) {
        super(callback);
    }

    @Override
    public void getCurtainHomeData(String index, String token) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "cu_jh", String.valueOf(index));
        ApiClient.putStringParams(params, "uc_to", String.valueOf(token));
        ApiClient.post("https://app.market.example/api/curtain/indexData.json", params, listener);
    }

    @Override
    public void getJionNoMachingList(String gl_id, String mc_id, String cs_id, String token) {
        HashMap<String, String> params = new HashMap<>();
        // Sends cs_id, gl_id and mc_id to the cart API's addCurtainCart endpoint.
        ApiClient.putStringParams(params, "cs_id", String.valueOf(cs_id));
        ApiClient.putStringParams(params, "gl_id", String.valueOf(gl_id));
        ApiClient.putStringParams(params, "mc_id", String.valueOf(mc_id));
        ApiClient.putStringParams(params, "uc_to", String.valueOf(token));
        ApiClient.post("https://app.market.example/api/curtainCart/addCurtainCart.json", params, listener);
    }

    @Override
    public void getNoMachingCount(String gl_id, String mc_id, String token) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "gl_id", String.valueOf(gl_id));
        ApiClient.putStringParams(params, "mc_id", String.valueOf(mc_id));
        ApiClient.putStringParams(params, "uc_to", String.valueOf(token));
        // Same gl_id and mc_id pair as getNoMachingListData, but posted to the cart-count endpoint
        // instead of the cart-data endpoint.
        ApiClient.post("https://app.market.example/api/curtainCart/getCartNum.json", params, listener);
    }

    @Override
    public void getCollectionPointData(String token) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", String.valueOf(token));
        ApiClient.post("https://app.market.example/api/curtain/goodsPlaceList.json", params, listener);
    }

    @Override
    public void getSelectListData(String me_id, int sy_pa, int sy_si, String token) {
        // Sends the same four keys as getCustomerListData; the two methods differ only in endpoint
        // (style list versus appraise list).
        HashMap<String, String> parmas = new HashMap<>();
        ApiClient.putStringParams(parmas, "me_id", String.valueOf(me_id));
        ApiClient.putStringParams(parmas, "sy_pa", String.valueOf(sy_pa));
        ApiClient.putStringParams(parmas, "sy_si", String.valueOf(sy_si));
        ApiClient.putStringParams(parmas, "uc_to", String.valueOf(token));
        ApiClient.post("https://app.market.example/api/curtain/curtainStyleList.json", parmas, listener);
    }

    @Override
    public void getCustomerListData(String me_id, int sy_pa, int sy_si, String token) {
        HashMap<String, String> parmas = new HashMap<>();
        ApiClient.putStringParams(parmas, "me_id", String.valueOf(me_id));
        ApiClient.putStringParams(parmas, "sy_pa", String.valueOf(sy_pa));
        ApiClient.putStringParams(parmas, "sy_si", String.valueOf(sy_si));
        ApiClient.putStringParams(parmas, "uc_to", String.valueOf(token));
        ApiClient.post("https://app.market.example/api/curtain/curtainAppraiseList.json", parmas, listener);
    }

    @Override
    public void getNoMachingListData(String gl_id, String mc_id, String token) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "gl_id", String.valueOf(gl_id));
        ApiClient.putStringParams(params, "mc_id", String.valueOf(mc_id));
        ApiClient.putStringParams(params, "uc_to", String.valueOf(token));
        ApiClient.post("https://app.market.example/api/curtainCart/getCartData.json", params, listener);
    }

    @Override
    public void ChooseOrNo(String id, String select, String token) {
        HashMap<String, String> params = new HashMap<>();
        // The id argument is sent under "cr_id" and select under "is_sl", so the parameter names
        // do not match the keys.
        ApiClient.putStringParams(params, "cr_id", String.valueOf(id));
        ApiClient.putStringParams(params, "is_sl", String.valueOf(select));
        ApiClient.putStringParams(params, "uc_to", String.valueOf(token));
        ApiClient.post("https://app.market.example/api/curtainCart/selectCurtain.json", params, listener);
    }

    @Override
    public void getNoMachingDeleteData(String cr_id, String token) {
        HashMap<String, String> params = new HashMap<>();
        // Only the cart row id and token are sent; which row is deleted rests entirely on cr_id.
        ApiClient.putStringParams(params, "cr_id", String.valueOf(cr_id));
        ApiClient.putStringParams(params, "uc_to", String.valueOf(token));
        ApiClient.post("https://app.market.example/api/curtainCart/delCurtain.json", params, listener);
    }

    @Override
    public void getCurtainDetailData(String detail_type, String sy_id, String token) {
        HashMap<String, String> params = new HashMap<>();
        // detail_type is forwarded as given; this method does not check or interpret it.
        ApiClient.putStringParams(params, "detail_type", String.valueOf(detail_type));
        ApiClient.putStringParams(params, "sy_id", String.valueOf(sy_id));
        ApiClient.putStringParams(params, "uc_to", String.valueOf(token));
        ApiClient.post("https://app.market.example/api/curtain/curtainStyleDetail.json", params, listener);
    }

    @Override
    public void sendEvaluate(String ap_am, String or_oc, String ph_pu, String token) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "ap_am", String.valueOf(ap_am));
        ApiClient.putStringParams(params, "or_oc", String.valueOf(or_oc));
        ApiClient.putStringParams(params, "ph_pu", String.valueOf(ph_pu));
        ApiClient.putStringParams(params, "uc_to", String.valueOf(token));
        ApiClient.post("https://app.market.example/api/curtainOrder/appraise.json", params, listener);
    }

    @Override
    public void getEvaluateData(String or_oc, String token) {//获取评价详情
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "or_oc", or_oc);
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.post("https://app.market.example/api/curtainOrder/checkAppraise.json", params, listener);
    }

    @Override
    public void getWorkSheetList(String or_os, String sy_pa, String sy_si, String token) {//加工单列表
        HashMap<String, String> params = new HashMap<>();
        // The paging values arrive already as strings. The list fragment passes typeId as or_os,
        // pageIndex+1 as sy_pa and "10" as sy_si; for example, its first page sends sy_pa "1".
        ApiClient.putStringParams(params, "or_os", or_os);
        ApiClient.putStringParams(params, "sy_pa", sy_pa);
        ApiClient.putStringParams(params, "sy_si", sy_si);
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.post("https://app.market.example/api/curtainOrder/orderList.json", params, listener);
    }

    @Override
    public void copyWorkSheet(String or_oc, String token) {//复制订单
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "or_oc", or_oc);
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.post("https://app.market.example/api/curtainOrder/copyOrder.json", params, listener);
    }

    @Override
    public void reminderWorkSheet(String or_oc, String token) {//提醒发货
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "or_oc", or_oc);
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.post("https://app.market.example/api/curtainOrder/reminderOrder.json", params, listener);
    }

    @Override
    public void labelCustomer(String or_oc, String cu_cr, String token) {//标识客户
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "or_oc", or_oc);
        // cu_cr carries the mark text for the order identified by or_oc. The list fragment later
        // writes the same text into the matching row on success.
        ApiClient.putStringParams(params, "cu_cr", cu_cr);
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.post("https://app.market.example/api/curtainOrder/markCustomer.json", params, listener);
    }

    @Override
    public void confirmerReceipt(String or_oc, String token) {//确认收货
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "or_oc", or_oc);
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.post("https://app.market.example/api/curtainOrder/confirmReceipt.json", params, listener);
    }

    @Override
    public void editCurtain(String token, long cr_id) {//编辑窗帘
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", token);
        // cr_id is added only when positive. For example, cr_id 0 gives a map holding only uc_to,
        // so the endpoint receives no cr_id at all.
        if(cr_id>0) {
            ApiClient.putStringParams(params, "cr_id", String.valueOf(cr_id));
        }
        ApiClient.post("https://app.market.example/api/curtainCart/editCurtain.json", params, listener);
    }

    @Override
    public void selectRequiredTime(long id, String time, String token) {//选择时效
        HashMap<String, String> params = new HashMap<>();
        // The id goes under "mc_id" and time under "rq_tm", not under keys named after the
        // parameters.
        ApiClient.putStringParams(params, "mc_id", String.valueOf(id));
        ApiClient.putStringParams(params, "rq_tm", String.valueOf(time));
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.post("https://app.market.example/api/curtainCart/selectRequiredTime.json", params, listener);
    }

    @Override
    public void saveCurtain(long cr_id,RequestProcess beanCurtain, String adPc, String mcId, String glId, String token) {//保存窗帘
        HashMap<String, String> params = new HashMap<>();

        // A non-null bean supplies the base map, and the entries below are put into that map. A
        // null bean leaves the fresh empty map. After that, cr_id is added only when above zero
        // and ad_pc only when StringNotNull passes, while uc_to, mc_id and gl_id are always put.
        if (beanCurtain != null) {
            params = beanCurtain.getMap();
        }

        if(cr_id>0){
            // For example, cr_id -1 or 0 sends no cr_id key, while 42 sends "42".
            ApiClient.putStringParams(params, "cr_id", String.valueOf(cr_id));
        }

        if (StringUtils2.StringNotNull(adPc)) {
            ApiClient.putStringParams(params, "ad_pc", adPc);
        }
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.putStringParams(params, "mc_id", mcId);
        ApiClient.putStringParams(params, "gl_id", glId);
        ApiClient.post("https://app.market.example/api/curtainCart/saveCurtain.json", params, listener);
    }

    @Override
    public void createOrder(String token, String cr_ids, double fee, RequestProcess beanCurtain, String adPc, String mcId, String glId) {//创建订单
        HashMap<String, String> params = new HashMap<>();
        // This is built the same way as saveCurtain, but cr_ids is a string guarded by
        // StringNotNull and a tl_my total is added. It also posts to the curtain API's createOrder
        // endpoint, not to the cart API.
        if (beanCurtain != null) {
            params = beanCurtain.getMap();
        }
        ApiClient.putStringParams(params, "uc_to", String.valueOf(token));
        if (StringUtils2.StringNotNull(cr_ids)) {
            ApiClient.putStringParams(params, "cr_id", String.valueOf(cr_ids));
        }
        // The double fee is turned into the tl_my string by MoneyUtils.rahToStrNtelligent, so its
        // text format is whatever that helper produces.
        ApiClient.putStringParams(params, "tl_my", MoneyUtils.rahToStrNtelligent(fee));
        if (StringUtils2.StringNotNull(adPc)) {
            ApiClient.putStringParams(params, "ad_pc", adPc);
        }
        ApiClient.putStringParams(params, "mc_id", mcId);
        ApiClient.putStringParams(params, "gl_id", glId);
        ApiClient.post("https://app.market.example/api/curtain/createOrder.json", params, listener);
    }

    @Override
    public void createOrder(String token, double fee, String mcId, String glId) {
        HashMap<String, String> params = new HashMap<>();
        // Unlike the other overload, this one carries no bean fields, no cr_id and no ad_pc, only
        // uc_to, tl_my, mc_id and gl_id.
        ApiClient.putStringParams(params, "uc_to", String.valueOf(token));
        ApiClient.putStringParams(params, "tl_my", MoneyUtils.rahToStrNtelligent(fee));
        ApiClient.putStringParams(params, "mc_id", mcId);
        ApiClient.putStringParams(params, "gl_id", glId);
        ApiClient.post("https://app.market.example/api/curtain/createOrder.json", params, listener);
    }

    @Override
    public void styleCategoryList(int sp_ty, String token) {//风格分类列表
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "sp_ty", String.valueOf(sp_ty));
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.post("https://app.market.example/api/curtain/styleCategoryList.json", params, listener);
    }

    @Override
    public void curtainStyleDetailList(String de_fo, int de_ty, int sy_pa, int sy_si, String token, String st_me) {//窗帘款式详情列表
        HashMap<String, String> params = new HashMap<>();
        // de_fo is left out when StringNotNull fails, while st_me is put on every call whatever
        // its value.
        if (StringUtils2.StringNotNull(de_fo)) {
            ApiClient.putStringParams(params, "de_fo", de_fo);
        }
        ApiClient.putStringParams(params, "st_me", st_me);
        // The three int arguments are converted with String.valueOf, so for example de_ty 2 is
        // sent as "2".
        ApiClient.putStringParams(params, "de_ty", String.valueOf(de_ty));
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(sy_pa));
        ApiClient.putStringParams(params, "sy_si", String.valueOf(sy_si));
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.post("https://app.market.example/api/curtain/curtainStyleDetailList.json", params, listener);
    }

    @Override
    public void getWorkSheetDec(String or_oc, String token) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "or_oc", or_oc);
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.post("https://app.market.example/api/curtainOrder/orderDetail.json", params, listener);
    }

    @Override
    public void queryCurtainSelect(String sl_tp, String token) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "sl_tp", sl_tp);
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.post("https://app.market.example/api/curtainCart/queryCurtainSelect.json", params, listener);
    }

    @Override
    public void getEasyMachingList(String or_st, String ct_pg, String pg_sz, String token) {//窗帘报价加工单列表
        HashMap<String, String> params = new HashMap<>();
        // This quote-order list uses ct_pg and pg_sz for its paging keys, not the sy_pa and sy_si
        // used by the work sheet and style lists.
        ApiClient.putStringParams(params, "or_st", or_st);
        ApiClient.putStringParams(params, "ct_pg", ct_pg);
        ApiClient.putStringParams(params, "pg_sz", pg_sz);
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.post("https://app.market.example/api/simpleCurtainSo4Seller/getCurtainSoList.json", params, listener);
    }

    @Override
    public void queryCuartDecInfo(String token, String or_id) {//获取加工单详情
        HashMap<String, String> params = new HashMap<>();
        // The token argument comes first in this method and the next two, unlike most methods
        // above, where it comes last.
        ApiClient.putStringParams(params, "or_id", or_id);
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.post("https://app.market.example/api/simpleCurtainSo4Seller/simpleCurtainSoDetail.json", params, listener);
    }

    @Override
    public void cancelPrice(String token, String or_id, String cc_rs) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "or_id", or_id);
        ApiClient.putStringParams(params, "uc_to", token);
        // cc_rs is sent along with or_id and the token to the cancelCurtainSo endpoint.
        ApiClient.putStringParams(params, "cc_rs", cc_rs);
        ApiClient.post("https://app.market.example/api/simpleCurtainSo4Seller/cancelCurtainSo.json", params, listener);
    }

    @Override
    public void priceCurtainSo(String token, String or_id, String or_vs, String pr_desc, String pr_my, String fs_tm, String pic) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "or_id", or_id);
        ApiClient.putStringParams(params, "uc_to", token);
        ApiClient.putStringParams(params, "or_vs", or_vs);
        ApiClient.putStringParams(params, "pr_desc", pr_desc);
        ApiClient.putStringParams(params, "pr_my", pr_my);
        ApiClient.putStringParams(params, "fs_tm", fs_tm);
        // The pic argument is sent under "pr_pic", whereas the other price fields keep their own
        // parameter names as keys.
        ApiClient.putStringParams(params, "pr_pic", pic);
        ApiClient.post("https://app.market.example/api/simpleCurtainSo4Seller/priceCurtainSo.json", params, listener);
    }
}
