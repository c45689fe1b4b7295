/*
 * Turns each supply call into a POST of string fields. A method builds a fresh HashMap, puts the
 * token under uc_to and its other arguments under fixed short keys, then hands the map and one
 * EasyBoxUrls constant to ApiClient.post. Results come back through okHttpListener, inherited from
 * ApiBase, and the constructor gives ApiBase the UiCallback, so every request made through one
 * instance reports to the same callback. Nothing is returned, so callers read outcomes only in
 * that callback. Numbers and booleans are turned into strings first because the map holds only
 * strings.
 */
package com.valnonia.easybox.api2;

import android.text.TextUtils;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.UiCallback;

import java.util.HashMap;

/**
 * <p>Description: EasyBoxNetApi Impl</p>
 */

public class EasyBoxNetApiImpl extends ApiBase implements EasyBoxNetApi {

    public EasyBoxNetApiImpl(UiCallback callback) {
        super(callback);
    }

    /**
     * The stall id is sent under me_id, with no check for null or empty values.
     */
    @Override
    public void getSupplySettings(String token, String stallId) {
        HashMap<String, String> body = new HashMap<>();
        body.put("me_id", stallId);
        body.put("uc_to", token);

        ApiClient.post(EasyBoxUrls.SUPPLY_SETTINGS_URL, body, okHttpListener);
    }

    @Override
    public void updateSupplySettings(String token, String switchValue, String replenishmentTime) {
        HashMap<String, String> body = new HashMap<>();
        // All three values are forwarded as given; switchValue is already a string, so its format
        // is the caller's to choose.
        body.put("ti_de", replenishmentTime);
        body.put("uc_to", token);
        body.put("ti_sw", switchValue);

        ApiClient.post(EasyBoxUrls.UPDATE_SUPPLY_SETTINGS_URL, body, okHttpListener);
    }

    @Override
    public void getSupplyPlanBoxValue(String token, String time) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        // The date is optional: for a null or empty time, TextUtils.isEmpty is true and re_da is
        // left out, so a call with time "" posts only uc_to.
        if (!TextUtils.isEmpty(time)) {
            body.put("re_da", time);
        }

        ApiClient.post(EasyBoxUrls.SUPPLY_PLAN_BOX_VALUE_URL, body, okHttpListener);
    }

    @Override
    public void getWeekBoxSupplyPlanList(String token, String startTime, String endTime) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        // Sends the same re_st and re_et pair as getWeekSupplyPlanList; the two methods differ
        // only in the endpoint.
        body.put("re_st", startTime);
        body.put("re_et", endTime);
        ApiClient.post(EasyBoxUrls.WEEK_BOX_SUPPLY_PLAN_URL, body, okHttpListener);
    }

    @Override
    public void getWeekSupplyPlanList(String token, String startTime, String endTime) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        body.put("re_st", startTime);
        body.put("re_et", endTime);

        ApiClient.post(EasyBoxUrls.WEEK_SUPPLY_PLAN_URL, body, okHttpListener);
    }

    @Override
    public void getBoxSupplyPlanListByDay(String token, String day, int pageNo, int pageSize) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        body.put("re_da", day);
        // Paging ints become strings with String.valueOf, so pageNo 1 and pageSize 20 post sy_pa
        // "1" and sy_si "20"; zero or negative values pass unchecked.
        body.put("sy_si", String.valueOf(pageSize));
        body.put("sy_pa", String.valueOf(pageNo));
        ApiClient.post(EasyBoxUrls.BOX_SUPPLY_PLAN_BY_DAY_URL, body, okHttpListener);
    }

    @Override
    public void getBoxSupplyMerchantListByDay(String token, String day) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        body.put("re_da", day);
        ApiClient.post(EasyBoxUrls.BOX_SUPPLY_MERCHANT_BY_DAY_URL, body, okHttpListener);
    }

    @Override
    public void getSupplyPlanOrderDetail(String token, String orderId) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        body.put("re_id", orderId);
        ApiClient.post(EasyBoxUrls.SUPPLY_PLAN_ORDER_DETAIL_URL, body, okHttpListener);
    }

    @Override
    public void getStoreSupplyNotice(String token) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        // The fixed value "2" goes under is_h5 on every call, and callers cannot change it.
        body.put("is_h5", "2");

        ApiClient.post(EasyBoxUrls.STORE_SUPPLY_NOTICE_URL, body, okHttpListener);
    }

    @Override
    public void setStoreSupplyNotice(String token, String message) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        body.put("bo_gg", message);

        ApiClient.post(EasyBoxUrls.SET_STORE_SUPPLY_NOTICE_URL, body, okHttpListener);
    }

    @Override
    public void getBoxSupplyApplyList(String token, String key, int pageNo, int pageSize) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        // The search key is forwarded even when null or empty, unlike the optional date in
        // getSupplyPlanBoxValue.
        body.put("qr_ke", key);
        body.put("sy_pa", String.valueOf(pageNo));
        body.put("sy_si", String.valueOf(pageSize));

        ApiClient.post(EasyBoxUrls.BOX_SUPPLY_APPLY_LIST_URL, body, okHttpListener);
    }

    @Override
    public void refuseBoxSupplyApply(String token, String applyId) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        // The id goes under bo_bu, the same key that editSupplyApplyTime and cancelSupplyPlan use
        // for their ids.
        body.put("bo_bu", applyId);

        ApiClient.post(EasyBoxUrls.REFUSE_BOX_SUPPLY_APPLY_URL, body, okHttpListener);
    }

    @Override
    public void getSupplyApplyDetailByRechargeId(String token, String rechargeId) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        body.put("re_id", rechargeId);

        // SUPPLY_APPLY_DETAIL_URL has the same path as SUPPLY_PLAN_ORDER_DETAIL_URL, so this sends
        // the same request as getSupplyPlanOrderDetail with the same id.
        ApiClient.post(EasyBoxUrls.SUPPLY_APPLY_DETAIL_URL, body, okHttpListener);
    }

    /**
     * In the four-string overload, replenishmentId is posted under bo_id, rechargeId under re_id
     * and the value under pr_in. It shares its endpoint with the five-string overload, which uses
     * the same three keys plus wa_ti.
     */
    @Override
    public void editSupplyApplyInfo(String token, String replenishmentId, String rechargeId, String totalVelue) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        body.put("re_id", rechargeId);
        body.put("pr_in", totalVelue);
        body.put("bo_id", replenishmentId);

        ApiClient.post(EasyBoxUrls.EDIT_SUPPLY_APPLY_INFO_URL, body, okHttpListener);
    }

    @Override
    public void editSupplyApplyTime(String token, String rechargeId, String
            replenishmentTime) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        body.put("bo_bu", rechargeId);
        // The time is posted under se_ti, whereas the five-string editSupplyApplyInfo sends its
        // time under wa_ti.
        body.put("se_ti", replenishmentTime);

        ApiClient.post(EasyBoxUrls.EDIT_SUPPLY_APPLY_TIME_URL, body, okHttpListener);
    }

    @Override
    public void editSupplyApplyInfo(String token, String boxId, String price, String rechargeId, String
            replenishmentTime) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        body.put("bo_id", boxId);
        body.put("pr_in", price);
        body.put("re_id", rechargeId);
        body.put("wa_ti", replenishmentTime);

        ApiClient.post(EasyBoxUrls.EDIT_SUPPLY_APPLY_INFO_URL, body, okHttpListener);
    }

    @Override
    public void getEmployeeList(String token, boolean showReplenishmentCount) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        // The flag maps true to "1" and false to "2".
        body.put("ne_dz", showReplenishmentCount ? "1" : "2");

        ApiClient.post(EasyBoxUrls.EMPLOYEE_LIST_URL, body, okHttpListener);
    }

    @Override
    public void setSupplyEmployee(String token, String rechargeId, String employeeId) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        body.put("re_id", rechargeId);
        // The employee id goes under rm_id alongside the record id under re_id.
        body.put("rm_id", employeeId);

        ApiClient.post(EasyBoxUrls.SET_SUPPLY_EMPLOYEE_URL, body, okHttpListener);
    }

    @Override
    public void deleteSupplyEmployee(String token, String employeeId) {

    }

    @Override
    public void getHistoryBindManList(String token, String boxId) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        body.put("bo_id", boxId);

        ApiClient.post(EasyBoxUrls.HISTORY_BIND_MAN_LIST_URL, body, okHttpListener);
    }

    @Override
    public void cancelSupplyPlan(String token, String rechargeId) {
        // The id is posted under bo_bu, as in refuseBoxSupplyApply.
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        body.put("bo_bu", rechargeId);

        ApiClient.post(EasyBoxUrls.CANCEL_SUPPLY_PLAN_URL, body, okHttpListener);
    }

    @Override
    public void supplyComplete(String token, String rechargeId) {
        HashMap<String, String> body = new HashMap<>();
        body.put("uc_to", token);
        // Completion sends the id under re_id, the key that the detail and employee requests also
        // use.
        body.put("re_id", rechargeId);

        ApiClient.post(EasyBoxUrls.SUPPLY_COMPLETE_URL, body, okHttpListener);
    }

}
