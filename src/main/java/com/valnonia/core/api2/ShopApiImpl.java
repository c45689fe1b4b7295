/*
 * Turns each shop operation of the implemented interface into one HTTP request. Each method packs
 * its arguments into a string map under short fixed keys, then hands the map, an endpoint and the
 * listener inherited from ApiBase to ApiClient.post, or to ApiClient.get in three cases. The class
 * declares no fields, and every method returns void, so a caller can see a response only through
 * the callback given at construction. Two search calls go to a separate host and all others share
 * one main host. Optional arguments, such as the topic id under tp_ti or the search filters, are
 * left out of the map rather than sent empty.
 */
package com.valnonia.core.api2;

import android.text.TextUtils;

import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.moduleBean.cms.CMSParams;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * Every request method reads the listener field inherited from ApiBase. A new endpoint added here
 * fits the class by building its own map and passing that same listener to ApiClient.
 */
public class ShopApiImpl extends ApiBase implements HappyBuyApi {

    /**
     * The callback goes straight to ApiBase. No method here stores or replaces it, so every
     * request made through one instance passes along the same listener.
     */
    public ShopApiImpl(UiCallback listener) {
        super(listener);
    }

    /**
     * Sends me_mi and uc_to on every call. The topic id is optional and is added under tp_ti only
     * when StringUtils2.StringNotNull accepts it and it is not the text "0". So a tpId of "0"
     * gives the same request as no topic at all, while "15" adds tp_ti=15.
     */
    @Override
    public void getMerdetail(String mePmi, String userCode, String tpId) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "me_mi", mePmi);
        ApiClient.putStringParams(params, "uc_to", userCode);
        // The text "0" is treated the same as an absent topic. This two-part test is repeated in
        // each tpId overload below, so a change to what counts as no topic has to be made at every
        // copy.
        if(StringUtils2.StringNotNull(tpId) && !"0".equals(tpId)){
            ApiClient.putStringParams(params, "tp_ti", tpId);
        }
        ApiClient.post("https://app.shop.example/api/happyGo/merdetail.json", params, listener);
    }

    /**
     * Sends only me_mi, the same key getMerdetail fills from its first argument, so one item code
     * can feed both calls.
     */
    @Override
    public void getMerchDetailDescription(String mePmi) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "me_mi", mePmi);
        ApiClient.post("https://app.shop.example/api/happyGo/getMerchDetailDescription.json", params, listener);
    }

    @Override
    public void getCartProdNum(String userCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.post("https://app.shop.example/api/propCart/getCartProdNum.json", params, listener);
    }

    /**
     * This overload never sends tp_ti, so its map matches the four-argument form called with tpId
     * "0". buyNumber is passed on as given, so any number formatting is up to the caller.
     */
    @Override
    public void modifyCartProd(String prId, String userCode, String buyNumber) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "pr_id", prId);
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.putStringParams(params, "pr_nu", buyNumber);
        ApiClient.post("https://app.shop.example/api/propCart/modifyCartProd.json", params, listener);
    }

    @Override
    public void modifyCartProd(String prId, String userCode, String buyNumber,String tpId){
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "pr_id", prId);
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.putStringParams(params, "pr_nu", buyNumber);
        if(StringUtils2.StringNotNull(tpId) && !"0".equals(tpId)){
            ApiClient.putStringParams(params, "tp_ti", tpId);
        }
        ApiClient.post("https://app.shop.example/api/propCart/modifyCartProd.json", params, listener);
    }

    /**
     * The single code argument goes under or_cr here. cancelOrder, by contrast, puts its order
     * code under or_oc and its reason code under or_cr, so keep the keys apart when editing either
     * method.
     */
    @Override
    public void getCancelReason(String orderOrcCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "or_cr", orderOrcCode);
        ApiClient.post("https://app.shop.example/api/propOrder/cancelReason.json", params, listener);
    }

    /**
     * The arguments come in a different order from the keys they fill: angelCode goes to uc_to,
     * orderOrcCode to or_oc, reasonTnCode to or_cr and the free text cancelReason to or_cm. A
     * HashMap keeps no insertion order, so the order of the put calls carries no meaning.
     */
    @Override
    public void cancelOrder(String angelCode, String orderOrcCode, String reasonTnCode, String cancelReason) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "or_oc", orderOrcCode);
        ApiClient.putStringParams(params, "uc_to", angelCode);
        ApiClient.putStringParams(params, "or_cr", reasonTnCode);
        ApiClient.putStringParams(params, "or_cm", cancelReason);
        ApiClient.post("https://app.shop.example/api/propOrder/cancelOrder.json", params, listener);

    }

    /**
     * Sends one uc_to value, just as getUserInfo does further down, but to a different endpoint.
     * Pick the method by endpoint, not by their similar names.
     */
    @Override
    public void getUserInfos(String angelCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angelCode);
        ApiClient.post("https://app.shop.example/api/buyerCertification/succesCertification.json", params, listener);
    }

    /**
     * The three ints become decimal text through String.valueOf. For example, orderStatue 2,
     * pageNO 1 and pageSize 20 send or_os=2, sy_pa=1 and sy_si=20. No range check is made here, so
     * zero or negative values are sent as written.
     */
    @Override
    public void getOrderList(String angeCode, int orderStatue, int pageNO, int pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "or_os", String.valueOf(orderStatue));
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(pageNO));
        ApiClient.putStringParams(params, "sy_si", String.valueOf(pageSize));
        ApiClient.post("https://app.shop.example/api/propOrder/orderList.json", params, listener);
    }

    /**
     * This is the only call that passes a null literal instead of a map, so it builds no fields,
     * not even uc_to. How a null map is handled is left to ApiClient.
     */
    @Override
    public void getCategoryList() {
        ApiClient.post("https://app.shop.example/api/propFrontCate/selectAllLevel12Category.json", null, listener);
    }

    @Override
    public void getOrderCount(String angeCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.post("https://app.shop.example/api/propOrder/countOrderStatus.json", params, listener);
    }

    @Override
    public void getCouponInfo(String angeCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.post("https://app.shop.example/api/propCoupon/getMyCardList.json", params, listener);
    }

    /**
     * payTotal is a double and is formatted by MoneyUtils.rahToStrNtelligent before it goes under
     * po_cm. The text actually sent therefore depends on that helper and not on Double.toString.
     * prods is sent under tp_gf unchanged.
     */
    @Override
    public void createSettlementSheet(String angeCode, double payTotal, String prods, String grName) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "po_cm", MoneyUtils.rahToStrNtelligent(payTotal));
        ApiClient.putStringParams(params, "tp_gf", prods);
        // gr_nm is optional. It is added only when StringUtils2.StringNotNull accepts grName, and
        // otherwise the key is absent rather than empty.
        if (StringUtils2.StringNotNull(grName)) {
            ApiClient.putStringParams(params, "gr_nm", grName);
        }
        ApiClient.post("https://app.shop.example/api/propOrder/createPropState.json", params, listener);
    }

    /**
     * Uses the same two keys, uc_to and or_oc, as getOrderDetail, getOrderStatus and
     * orderBuyAgain. These calls differ only in their endpoint.
     */
    @Override
    public void confirmReceipt(String angeCode, String orCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "or_oc", orCode);
        ApiClient.post("https://app.shop.example/api/propOrder/confirmReceipt.json", params, listener);
    }

    /**
     * This overload never adds tp_ti, so it sends what the three-argument form sends for tpId "0".
     */
    @Override
    public void addCartProd(String angeCode, String prId) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "pr_id", prId);
        ApiClient.post("https://app.shop.example/api/propCart/addCartProd.json", params, listener);
    }

    @Override
    public void addCartProd(String angeCode, String prId,String tpId) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "pr_id", prId);
        if(StringUtils2.StringNotNull(tpId) && !"0".equals(tpId)){
            ApiClient.putStringParams(params, "tp_ti", tpId);
        }
        ApiClient.post("https://app.shop.example/api/propCart/addCartProd.json", params, listener);
    }

    /**
     * Like the other cart overloads without tpId, this one matches its tpId sibling called with
     * "0".
     */
    @Override
    public void subCartProd(String angeCode, String prId) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "pr_id", prId);
        ApiClient.post("https://app.shop.example/api/propCart/subCartProd.json", params, listener);
    }

    @Override
    public void subCartProd(String angeCode, String prId,String tpId) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "pr_id", prId);
        if(StringUtils2.StringNotNull(tpId) && !"0".equals(tpId)){
            ApiClient.putStringParams(params, "tp_ti", tpId);
        }
        ApiClient.post("https://app.shop.example/api/propCart/subCartProd.json", params, listener);
    }

    /**
     * No product id is sent, only uc_to, so which cart entries the endpoint removes is decided
     * entirely on the server side.
     */
    @Override
    public void delCartInvalidProd(String angeCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.post("https://app.shop.example/api/propCart/delCartInvalidProd.json", params, listener);
    }

    /**
     * Unlike the guarded tpId overload below it, this form always sends exactly two fields, uc_to
     * and pr_id.
     */
    @Override
    public void delCartProd(String angeCode, String prId) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "pr_id", prId);
        ApiClient.post("https://app.shop.example//api/propCart/delCartProd.json", params, listener);
    }

    @Override
    public void delCartProd(String angeCode, String prId,String tpId) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "pr_id", prId);
        if(StringUtils2.StringNotNull(tpId) && !"0".equals(tpId)){
            ApiClient.putStringParams(params, "tp_ti", tpId);
        }
        ApiClient.post("https://app.shop.example//api/propCart/delCartProd.json", params, listener);
    }

    @Override
    public void getCartData(String angelCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angelCode);
        ApiClient.post("https://app.shop.example//api/propCart/getCartData.json", params, listener);
    }

    /**
     * The topic id here is a long under the key tp_id, not the tp_ti key used by the optional tpId
     * overloads. It has no guard, so 0 is sent as "0". Concatenation turns a topicId of 42 into
     * "42".
     */
    @Override
    public void getGiftInfoByTopicId(String angelCode, long topicId) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angelCode);
        ApiClient.putStringParams(params, "tp_id", topicId+"");
        ApiClient.post("https://app.shop.example/api/propCart/getTopicGiftInfo.json", params, listener);
    }

    /**
     * 购物车选定商品
     */
    @Override
    public void selectCartProd(String angelCode, long prId, int isSelect,String tpId) {
        // prId and isSelect are numbers turned into decimal text by concatenation. For example,
        // prId 1001 and isSelect 1 give pr_id=1001 and pr_sl=1. tpId follows the same
        // "0"-means-absent test as the cart overloads.
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angelCode);
        ApiClient.putStringParams(params, "pr_id", prId+"");
        ApiClient.putStringParams(params, "pr_sl", isSelect+"");
        if(StringUtils2.StringNotNull(tpId) && !"0".equals(tpId)){
            ApiClient.putStringParams(params, "tp_ti", tpId);
        }
        ApiClient.post("https://app.shop.example//api/propCart/selectCartProd.json", params, listener);
    }

    /**
     * 购物车选定全部商品
     */
    @Override
    public void selectCartProdBatch(String angelCode,int isSelect) {
        // Sends the same pr_sl flag as selectCartProd but with no pr_id or tp_ti, so the flag is
        // not tied to one product.
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angelCode);
        ApiClient.putStringParams(params, "pr_sl", isSelect+"");
        ApiClient.post("https://app.shop.example//api/propCart/selectCartProdBatch.json", params, listener);

    }

    /**
     * payMode is sent as given under or_pt. The same value space is not checked here.
     */
    @Override
    public void modifySeletentSheetPayType(String angeCode, String payMode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "or_pt", payMode);
        ApiClient.post("https://app.shop.example/api/propOrder/modifyPropPayType.json", params, listener);
    }

    /**
     * Only the user code and the remark text or_re are sent. No item list or amount travels with
     * this request.
     */
    @Override
    public void createOrderDates(String angeCode, String remark) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "or_re", remark);
        ApiClient.post("https://app.shop.example/api/propOrder/propCreateOrder.json", params, listener);
    }

    @Override
    public void getOrderDetail(String angeCode,String orOc){
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "or_oc", orOc);
        ApiClient.post("https://app.shop.example/api/propOrder/orderDetail.json", params, listener);
    }

    /**
     * tpCode goes under or_sr, the same key getPayParam uses for its last argument, and country
     * goes under or_co.
     */
    @Override
    public void getPayGatewayList(String angeCode, String country, String tpCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "or_co", country);
        ApiClient.putStringParams(params, "or_sr", tpCode);
        ApiClient.post("https://app.shop.example/api/pay/getPayGatewayList.json", params, listener);
    }

    @Override
    public void getOrderStatus(String angeCode, String orCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "or_oc", orCode);
        ApiClient.post("https://app.shop.example/api/propOrder/getOrderStatus.json", params, listener);
    }

    @Override
    public void getPayParam(String payMoney, String orderId, String payTypeId, String payMethods, String sourceId, String merchantId, String orderNo, String tpCode) {
        Map<String, String> params = new HashMap<String, String>();
        // Commas are stripped only when StringUtils2.StringNotNull accepts payMoney, so "1,299.00"
        // is sent as "1299.00". Any value the helper rejects is passed through unchanged.
        ApiClient.putStringParams(params, "to_fe", StringUtils2.StringNotNull(payMoney)?payMoney.replace(",",""):payMoney);
        ApiClient.putStringParams(params, "ou_no", orderId);
        ApiClient.putStringParams(params, "pa_ty", payTypeId);
        ApiClient.putStringParams(params, "pa_co", payMethods);
        ApiClient.putStringParams(params, "op_id", sourceId);
        ApiClient.putStringParams(params, "uc_to", merchantId);
        ApiClient.putStringParams(params, "uc_pw", orderNo);
        ApiClient.putStringParams(params, "or_sr", tpCode);
        ApiClient.post("https://app.shop.example/api/pay/getPayParam.json", params, listener);
    }

    /**
     * The keys and argument shape are the same as confirmReceipt; only the endpoint differs.
     */
    @Override
    public void orderBuyAgain(String angeCode, String orOcCode) {

        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "or_oc", orOcCode);
        ApiClient.post("https://app.shop.example/api/propOrder/orderBuyAgain.json", params, listener);

    }

    /**
     * This is the one search request that always sends paging and all three location ids. A
     * provinceId of 0 still sends se_prov=0. Every other filter is optional and added only when it
     * passes the checks below, and the map goes to the search host rather than the main one.
     */
    @Override
    public void getMerchantList(String angelCode, String categoryTypeId, String bussinessId, String keyWord, long feeType, long typeId, String topicId,int pageNO, int pageSize,long provinceId, long cityId, long areaId,String couponId,String levelString) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(pageNO));
        ApiClient.putStringParams(params, "sy_si", String.valueOf(pageSize));
        ApiClient.putStringParams(params, "uc_to", angelCode);
        ApiClient.putStringParams(params, "se_prov", String.valueOf(provinceId));
        ApiClient.putStringParams(params, "se_city", String.valueOf(cityId));
        ApiClient.putStringParams(params, "se_ac", String.valueOf(areaId));
        // These text filters are tested with TextUtils.isEmpty, which is true for both null and
        // "". That makes either value drop the key, and this method uses that test instead of the
        // StringUtils2.StringNotNull check used elsewhere.
        if(!TextUtils.isEmpty(categoryTypeId)) {
            ApiClient.putStringParams(params, "ca_ci", categoryTypeId);
        }
        if(!TextUtils.isEmpty(bussinessId)){
            ApiClient.putStringParams(params, "se_brid", bussinessId);
        }
        if(!TextUtils.isEmpty(keyWord)) {
            ApiClient.putStringParams(params, "se_kw", keyWord);
        }

        // The coupon id is sent under co_ci only when it is non-empty. The level string is checked
        // separately further down, so one can be sent without the other.
        if(!TextUtils.isEmpty(couponId)) {
            ApiClient.putStringParams(params, "co_ci", couponId);
        }

        // Both -1 and 1 leave se_fi out. feeType 0 sends se_fi=0, 1 sends nothing and 3 sends
        // se_fi=3.
        if(feeType!=-1 && feeType!=1){
            ApiClient.putStringParams(params, "se_fi", String.valueOf(feeType));
        }
        // Only -1 omits se_ty, so a typeId of 0 is still sent as se_ty=0.
        if(typeId!=-1){
            ApiClient.putStringParams(params, "se_ty", String.valueOf(typeId));
        }
        // The topic id here is a string under to_ti, which is a third topic key distinct from
        // tp_ti and tp_id.
        if(!TextUtils.isEmpty(topicId)) {
            ApiClient.putStringParams(params, "to_ti", topicId);
        }
        // levelString is sent under the same key, se_le, as in getBranchListByCategory.
        if(!TextUtils.isEmpty(levelString)) {
            ApiClient.putStringParams(params, "se_le", levelString);
        }
        ApiClient.post("https://api-search.shop.example/api/search/searchTescoMerch.json", params, listener);
    }

    /**
     * Unlike getMerchantList, both ca_ci and se_le are put with no emptiness check. Empty or null
     * values are therefore handed to putStringParams as they are.
     */
    @Override
    public void getBranchListByCategory(String classTag, String levelString) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "ca_ci", classTag);
        ApiClient.putStringParams(params, "se_le", levelString);
        ApiClient.post("https://api-search.shop.example/api/search/searchTescobrand.json", params, listener);
    }

    @Override
    public void getPermissionInfo(String angelCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angelCode);
        ApiClient.post("https://app.shop.example/api/propConfig/getBuyPermitInfo.json", params, listener);
    }

    /**
     * Uses the same sy_pa and sy_si paging keys as getOrderList, with the ints rendered by
     * String.valueOf.
     */
    @Override
    public void getReturnOrderList(String angeCode, int pageNO, int pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(pageNO));
        ApiClient.putStringParams(params, "sy_si", String.valueOf(pageSize));
        ApiClient.post("https://app.shop.example/api/propOrder/grfList.json", params, listener);
    }

    /**
     * The keys are uc_to and or_oc, the same pair used by getOrderDetail, while the endpoint is
     * separate.
     */
    @Override
    public void applicationReturnGooods(String angeCode, String orcOde) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "or_oc", orcOde);
        ApiClient.post("https://app.shop.example/api/propOrder/grfOrderInfo.json", params, listener);
    }

    /**
     * reasonId becomes decimal text by concatenation, so 3 is sent as re_re=3. pic goes into the
     * map as an ordinary string under the key file, just like every other field here.
     */
    @Override
    public void sendReturnGoodsToNet(String angelCode, String orcOde, String productId, int reasonId, String reasonDetail, String pic) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angelCode);
        ApiClient.putStringParams(params, "or_oc", orcOde);
        ApiClient.putStringParams(params, "it_id", productId);
        ApiClient.putStringParams(params, "re_re", reasonId+"");
        ApiClient.putStringParams(params, "re_ex", reasonDetail);
        ApiClient.putStringParams(params, "file", pic);
        ApiClient.post("https://app.shop.example/api/propOrder/addGrf.json", params, listener);

    }

    /**
     * The group value goes under g_c, while cancelReturnGoods below sends its id under g_id. The
     * two keys are not interchangeable.
     */
    @Override
    public void getReturnDecInfos(String angelCode, String gcGroup) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angelCode);
        ApiClient.putStringParams(params, "g_c", gcGroup);
        ApiClient.post("https://app.shop.example/api/propOrder/getGrfHeadDetail.json", params, listener);
    }

    @Override
    public void cancelReturnGoods(String angelCode, String gId) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angelCode);
        ApiClient.putStringParams(params, "g_id", gId);
        ApiClient.post("https://app.shop.example/api/propOrder/cancelPropGrfHead.json", params, listener);
    }

    /**
     * certType is an int turned into text by concatenation, so 2 is sent as ci_sr=2. certInfo goes
     * unchanged under ci_it.
     */
    @Override
    public void certification(String angelCod, String certInfo, int certType) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angelCod);
        ApiClient.putStringParams(params, "ci_it", certInfo);
        ApiClient.putStringParams(params, "ci_sr", certType+"");
        ApiClient.post( "https://app.shop.example/api/userCertification/checkServiceInfo.json",params,listener);
    }

    /**
     * The int topicid goes under mt_si here, while getNotimeMerch sends the same kind of value
     * under pl_ti. Each endpoint expects its own key.
     */
    @Override
    public void getNotimeHeadData(String angelCode, int topicid){
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams( params,"uc_to",angelCode );
        ApiClient.putStringParams( params,"mt_si",String.valueOf( topicid ) );
        ApiClient.post( "https://app.shop.example/api/propTopicPm/moTopicPm.json", params, listener);
    }

    /**
     * Paging here uses sy_pa and sy_si like the other list calls. All three ints are rendered
     * through String.valueOf.
     */
    @Override
    public void getNotimeMerch(String angelCode,int topicid,int sypa,int sysi){
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams( params,"uc_to",angelCode );
        ApiClient.putStringParams( params,"pl_ti",String.valueOf(topicid) );
        ApiClient.putStringParams( params,"sy_pa",String.valueOf(sypa) );
        ApiClient.putStringParams( params,"sy_si",String.valueOf(sysi) );
        ApiClient.post( "https://app.shop.example/api/propTopicPm/pmList.json", params, listener);
    }


    /**
     * This is a paged list with uc_to, following the same key and conversion pattern as
     * getReturnOrderList.
     */
    @Override
    public void getOftenBuyList(String angeCode, int pageNO, int pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angeCode);
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(pageNO));
        ApiClient.putStringParams(params, "sy_si", String.valueOf(pageSize));
        ApiClient.post("https://app.shop.example/api/propRecord/getBuyerPmData.json", params, listener);
    }

    /**
     * The map comes ready-built from the CMSParams getter rather than being assembled here. A null
     * params means no request is made and nothing reaches the listener from this method.
     */
    @Override
    public void getHappyCmsRootData(CMSParams params) {
        if (params != null) {
            ApiClient.post("https://app.shop.example/api/propCms/page.json", params.getHappyBuyCMSParams(), listener);
        }
    }

    /**
     * Shares its endpoint with the root CMS call and the menu overload below. This form sends page
     * and pageSize, while the menu form sends id instead. These keys are spelled in full rather
     * than in the short style used elsewhere.
     */
    @Override
    public void getPropCms(int page, int pageSize, String path, String userCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.putStringParams(params, "path", String.valueOf(path));
        ApiClient.putStringParams(params, "page", String.valueOf(page));
        ApiClient.putStringParams(params, "pageSize", String.valueOf(pageSize));
        ApiClient.post("https://app.shop.example/api/propCms/page.json", params, listener);
    }

    /**
     * menuId is a long rendered by String.valueOf under id. There is no page or pageSize here, so
     * the endpoint picks the content by id.
     */
    @Override
    public void getPropCms(long menuId, String path, String userCode){
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.putStringParams(params, "path", String.valueOf(path));
        ApiClient.putStringParams(params, "id", String.valueOf(menuId));
        ApiClient.post("https://app.shop.example/api/propCms/page.json", params, listener);
    }

    /**
     * Uses tp_id and pr_id with longs turned into text by concatenation, so topicId 7 and
     * productId 1001 send tp_id=7 and pr_id=1001.
     */
    @Override
    public void cartSwitchTopic(String angelCode,long topicId,long productId){
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angelCode);
        ApiClient.putStringParams(params, "pr_id", productId+"");
        ApiClient.putStringParams(params, "tp_id", topicId+"");
        ApiClient.post("https://app.shop.example//api/propCart/modifyCartTopic.json", params, listener);
    }

    @Override
    public void getDeliveryDetailInfo(String angelCode,String oroCode){
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angelCode);
        ApiClient.putStringParams(params, "or_oc", oroCode);
        ApiClient.post("https://app.shop.example//api/propOrder/getPropLogisticsInfo.json", params, listener);
    }

    /**
     * The user code comes last in the argument list here instead of first. couponCode fills co_li
     * and couponMchCode fills co_mo.
     */
    @Override
    public void getCouponByScanQrCode(String couponCode,String couponMchCode,String angelCode){
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to",angelCode);
        ApiClient.putStringParams(params, "co_li", couponCode);
        ApiClient.putStringParams(params, "co_mo", couponMchCode);
        ApiClient.post("https://app.shop.example/api/propCoupon/QRCodeSend.json", params, listener);
    }

    @Override
    public void getMineCouponCount(String userCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.post("https://app.shop.example/api/propCoupon/getCouponCount.json", params, listener);
    }

    /**
     * The page values arrive as strings and are sent without conversion. Callers must format
     * pageNo and pageSize themselves, unlike the int-based list calls.
     */
    @Override
    public void getCouponList(String userCode, String couponType, String pageNo, String pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to",userCode);
        ApiClient.putStringParams(params,"sy_pa",pageNo);
        ApiClient.putStringParams(params,"sy_si",pageSize);
        ApiClient.putStringParams(params,"co_ty",couponType);
        ApiClient.post("https://app.shop.example/api/propCoupon/getCouponDetail.json", params, listener);
    }

    /**
     * orderType becomes decimal text under pc_tp by concatenation.
     */
    @Override
    public void getSelectCouponList(String userCode,int orderType){
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to",userCode);
        ApiClient.putStringParams(params,"pc_tp",orderType+"");
        ApiClient.post( "https://app.shop.example/api/propCoupon/getUserPropCoupon.json", params, listener);
    }

    /**
     * jSonList is sent as one opaque string under pc_op. This method neither serialises nor checks
     * it, so the caller builds the text.
     */
    @Override
    public void setCouponSelectStatus(String angelCode,String couponCode,String jSonList){

        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to",angelCode);
        ApiClient.putStringParams(params,"pc_ci",couponCode);
        ApiClient.putStringParams(params,"pc_op",jSonList);
        ApiClient.post( "https://app.shop.example/api/propCoupon/checkUserPropCoupon.json", params, listener);
    }

    @Override
    public void getMyCoupon(String userCode){
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to",userCode);
        ApiClient.post( "https://app.shop.example/api/propCoupon/getMyCoupon.json", params, listener);
    }

    @Override
    public void getMyLotteryList(String userCode){
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to",userCode);
        ApiClient.post( "https://app.shop.example/api/propCoupon/getAwardPropCoupon.json", params, listener);
    }

    /**
     * The award id list travels as a single string under ac_ci. Any separator format inside it is
     * up to the caller.
     */
    @Override
    public void setLotterySelectStatus(String angelCode,String awardIdList){
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to",angelCode);
        ApiClient.putStringParams(params,"ac_ci",awardIdList);
        ApiClient.post( "https://app.shop.example/api/propCoupon/checkPropCoupon.json", params, listener);
    }

    @Override
    public void isScrachDisplay(String angelCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to",angelCode);
        ApiClient.post( "https://app.shop.example/api/propCoupon/condition/display.json", params, listener);
    }

    /**
     * The order number goes under cc_oc, not the or_oc key that the order calls use.
     */
    @Override
    public void getScrachInfo(String angelCode, String orderNo) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to",angelCode);
        ApiClient.putStringParams(params,"cc_oc",orderNo);
        ApiClient.post( "https://app.shop.example/api/propCoupon/condition/scrach.json", params, listener);
    }

    @Override
    public void getLotteryInfo(String angelCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to",angelCode);
        ApiClient.post( "https://app.shop.example/api/scratchCard/userScratch.json", params, listener);
    }

    /**
     * This is one of the three methods, together with getMyCouponPackInfo and getMyPrizeList, that
     * call ApiClient.get instead of post. Paging uses the usual sy_pa and sy_si keys.
     */
    @Override
    public void getHistoryLottery(String angelCode,int page,int pageSize) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to",angelCode);
        ApiClient.putStringParams(params,"sy_pa",String.valueOf(page));
        ApiClient.putStringParams(params,"sy_si",String.valueOf(pageSize));
        ApiClient.get( "https://app.shop.example/api/scratchCard/awardList.json", params, listener);
    }

    @Override
    public void getMyCouponPackInfo(String angelCode){
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to",angelCode);
        ApiClient.get( "https://app.shop.example/api/propCoupon/getMyCardDetail.json", params, listener);
    }

    @Override
    public void getUserInfo(String angelCode){
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params, "uc_to", angelCode);
        ApiClient.post("https://app.shop.example/api/user/getUserBaseInfo.json", params, listener);
    }

    /**
     * ma_so is fixed to "1" through String.valueOf(1) on every call. orderType 2 sends ma_tp=2
     * alongside the order code under ma_oc.
     */
    @Override
    public void getPropOrderlottery(String orOcCode,int orderType,String angelCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"ma_oc",orOcCode);
        ApiClient.putStringParams(params,"ma_so",String.valueOf(1));
        ApiClient.putStringParams(params,"ma_tp",String.valueOf(orderType));
        ApiClient.putStringParams(params,"uc_to",angelCode);
        ApiClient.post("https://app.shop.example/api/autoMarket/propOrderLottery.json", params, listener);
    }

    /**
     * Sends only uc_to and uses ApiClient.get like the two other read calls listed above.
     */
    @Override
    public void getMyPrizeList(String angelCode) {
        Map<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to",angelCode);
        ApiClient.get("https://app.shop.example/api/propCoupon/getMyPrizeList.json", params, listener);
    }

}
