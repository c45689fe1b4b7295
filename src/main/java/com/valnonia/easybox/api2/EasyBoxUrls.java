/*
 * Endpoint addresses for EasyBoxNetApiImpl, each joined at class load from one private base prefix
 * and a path under api/easybox/, so changing BASE_URL moves every endpoint together.
 */
package com.valnonia.easybox.api2;

/**
 * <p>Description:EasyBox Api</p>
 */

public class EasyBoxUrls {

    /**
     * The base ends with a slash and the paths below start without one, so joining them gives
     * exactly one separator.
     */
    private static final String BASE_URL = "https://app.mall.example/";
    /**
     * These are static final strings built only from constants, so they are compile-time constants
     * copied into the classes that read them; those classes must be recompiled after an edit.
     */
    public static final String SUPPLY_PLAN_BOX_VALUE_URL = BASE_URL + "api/easybox/reOrderSetInfo.json";
    public static final String WEEK_BOX_SUPPLY_PLAN_URL = BASE_URL + "api/easybox/queryReInfoByTimeSlot.json";
    public static final String WEEK_SUPPLY_PLAN_URL = BASE_URL + "api/easybox/queryReplenishmentPlanByTimeSlot.json";

    public static final String BOX_SUPPLY_PLAN_BY_DAY_URL = BASE_URL + "api/easybox/queryDayForReInfo.json";
    public static final String BOX_SUPPLY_MERCHANT_BY_DAY_URL = BASE_URL + "api/easybox/stockListDetailData.json";

    public static final String  SUPPLY_PLAN_ORDER_DETAIL_URL = BASE_URL + "api/easybox/rechargedDetailData.json";
    public static final String  SUPPLY_SETTINGS_URL = BASE_URL + "api/easybox/rechargedSetInfo.json";
    public static final String UPDATE_SUPPLY_SETTINGS_URL = BASE_URL + "api/easybox/updateRechargedInfo.json";

    public static final String STORE_SUPPLY_NOTICE_URL = BASE_URL + "api/easybox/queryRechargedNotice.json";
    public static final String SET_STORE_SUPPLY_NOTICE_URL = BASE_URL + "api/easybox/rechargedNotice.json";
    public static final String BOX_SUPPLY_APPLY_LIST_URL = BASE_URL + "api/easybox/reOrderList.json";
    public static final String REFUSE_BOX_SUPPLY_APPLY_URL = BASE_URL + "api/easybox/reOrderRefuse.json";

    /**
     * Resolves to the same path as SUPPLY_PLAN_ORDER_DETAIL_URL.
     */
    public static final String SUPPLY_APPLY_DETAIL_URL = BASE_URL + "api/easybox/rechargedDetailData.json";
    public static final String EDIT_SUPPLY_APPLY_TIME_URL = BASE_URL + "api/easybox/reOrderSetTime.json";
    /**
     * Used by both editSupplyApplyInfo overloads.
     */
    public static final String EDIT_SUPPLY_APPLY_INFO_URL = BASE_URL + "api/easybox/reOrderEdit.json";




    public static final String EMPLOYEE_LIST_URL = BASE_URL + "api/easybox/zzUserList.json";
    public static final String HISTORY_BIND_MAN_LIST_URL = BASE_URL + "api/easybox/boxBindXgHisData.json";
    public static final String CANCEL_SUPPLY_PLAN_URL = BASE_URL + "api/easybox/reOrderCancel.json";

    public static final String SUPPLY_COMPLETE_URL = BASE_URL + "api/easybox/completeReplenishment.json";
    /**
     * setSupplyEmployee posts here with re_id and rm_id.
     */
    public static final String SET_SUPPLY_EMPLOYEE_URL = BASE_URL + "api/easybox/changeReplenishment.json";


}
