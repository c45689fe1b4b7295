/*
 * Wraps TrackerManager in static calls for analytics. init registers app and device details, then
 * seeds the device id, province and city ids, and user id from AppPreferences. Page, click and
 * exposure methods forward to TrackerManager. Click and exposure calls always pass an empty first
 * argument and turn null model, field and data-type values into empty strings. onClickPushEvent
 * flattens a string map into one key:value list before pushing it. Nothing is stored in this class
 * itself.
 */
package com.valnonia.core.tracker;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.AnalyticsConfig;
import com.melnotix.architecture.tracker.TrackerManager;
import com.valnonia.core.AppResources;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DeviceInfoUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.StringUtils2;

import java.util.Iterator;
import java.util.Map;

public final class ValnoNiaTracker {

    private static final String TAG = "ValnoNiaTracker";

    public static void init(Application application) {
        TrackerManager.init(application,
                application.getString(AppResources.ResString.scheme),//appPlatform
                DeviceInfoUtils.getSystemVersion(),//appSystem
                "android",//appSDK:Android,Ios,Wx,H5.
                DeviceInfoUtils.getScreenSize(application),//appResolution
                application.getString(AppResources.ResString.scheme),//appCopyright
                DeviceInfoUtils.getVersionName(application),//appVersion
                DeviceInfoUtils.getModelName(),//appModel
                AnalyticsConfig.getChannel(application),//appChannel
                ClientInfo.getDeviceId()//appDeviceID
        );
        //设置DeviceID.
        String deviceId = null;
        // Each preference read here is wrapped, so a failure only prints the trace and leaves the
        // value null.
        try {deviceId = AppPreferences.getDeviceId(application);}catch (Exception e){e.printStackTrace();}
        if(deviceId == null) deviceId ="";
        // This replaces the device id given to init with the stored one, or with an empty string
        // if none was read.
        TrackerManager.setDeviceId(deviceId);
        //设置城市编码至埋点
        String provinceId = null;
        String cityId = null;
        ThreeLevelAddressInfo info = null;
        // A missing or unreadable area leaves both ids null, so neither is sent.
        try {info = AppPreferences.getUserArea(application);}catch (Exception e){e.printStackTrace();}
        if(info != null){
            provinceId = info.getProvinceId();
            cityId = info.getCityId();
        }
        // Only null ids are skipped here, while updateAddress also skips empty strings.
        if(provinceId != null) TrackerManager.setProviceId(provinceId);
        if(cityId != null) TrackerManager.setCityId(cityId);
        //设置用户ID.
        String userId = null;
        try {userId = AppPreferences.getUserId(application);}catch (Exception e){e.printStackTrace();}
        // A stored user id counts as a logged-in start: it is set, and a loginSuccess event is
        // sent on every init. Otherwise the user id is cleared to an empty string.
        if(userId != null){
            setUserId(userId);
            //登录打点
            AnalyticsHelper.onClickMapEvent(application, "loginSuccess", null);
        }else {
            TrackerManager.setUserId("");
        }
    }

    /**
     * The call is skipped unless StringUtils2.StringNotNull accepts pageId. The other ids are
     * passed as given.
     */
    public static void onPageEnter(String pageId,String productId,String merchId,String traceLog){
        if(StringUtils2.StringNotNull(pageId)){
            TrackerManager.onPageEnter(pageId,productId,merchId,traceLog);
        }
    }

    public static void onPageLeave(String pageId){
        // Same pageId check as onPageEnter.
        if(StringUtils2.StringNotNull(pageId)){
            TrackerManager.onPageLeave(pageId);
        }
    }

    public static void setUserId(String userId) {
        TrackerManager.setUserId(userId);
    }

    /**
     * A null info, or a null or empty id, leaves that id unsent, so the tracker is only called
     * with non-empty values.
     */
    public static void updateAddress(ThreeLevelAddressInfo info) {
        String provinceId = null;
        String cityId = null;
        if (info != null) {
            provinceId = info.getProvinceId();
            cityId = info.getCityId();
        }
        if (!TextUtils.isEmpty(provinceId)) {
            TrackerManager.setProviceId(provinceId);
        }

        if (!TextUtils.isEmpty(cityId)) {
            TrackerManager.setCityId(cityId);
        }
    }

    /**
     * Same rule as updateAddress(info), but the area is read from preferences. A null context or a
     * failed read sends nothing.
     */
    public static void updateAddress(Context ctx) {
        if (ctx != null) {
            ThreeLevelAddressInfo info = null;
            try {info = AppPreferences.getUserArea(ctx);}catch (Exception e){e.printStackTrace();}
            String provinceId = null;
            String cityId = null;
            if (info != null) {
                provinceId = info.getProvinceId();
                cityId = info.getCityId();
            }
            if (!TextUtils.isEmpty(provinceId)) {
                TrackerManager.setProviceId(provinceId);
            }

            if (!TextUtils.isEmpty(cityId)) {
                TrackerManager.setCityId(cityId);
            }
        }
    }

    /**
     * Unlike updateAddress, these setters pass any value straight through, null included.
     */
    public static void setProviceId(String provinceId) {
        TrackerManager.setProviceId(provinceId);
    }

    public static void setCityId(String cityId) {
        TrackerManager.setCityId(cityId);
    }

    public static void setDeviceId(String deviceId) {
        TrackerManager.setDeviceId(deviceId);
    }

    public static String getSessionId() {
        return TrackerManager.getSessionId();
    }



    /**
     * 点击事件[模块级点击]
     * @param model_id 点击模块ID
     * @param module_id 模块内点击位置ID
     * @param location_id 模块排序ID
     * @param table_name 数据类型
     * @param table_id 数据ID
     *
     * 点击首页
     *  onClick(ValnoNiaTrackerModelID.MAIN_TOP_TITLE,"首页");
     * 点击学院
     *  onClick(ValnoNiaTrackerModelID.MAIN_TOP_TITLE,"学院");
     * 首页活动第一入口
     *  onClick(ValnoNiaTrackerModelID.MAIN_EIGHT,"tianjiadongji入口");
     *
     * 该页所有点击模块
     * MAIN_TOP_TITLE(1001),
     MAIN_BANNER(1002),
     MAIN_EIGHT(1003),
     MAIN_ZALL_TITLE(1004),
     MAIN_CHEAP(1005),
     MAIN_THREE_IMG(1006),
     MAIN_SHARE(1007),
     MAIN_YUN(1008),
     MAIN_CHOICE(1009),
     MAIN_BIG_ZONG(1010),
     MAIN_STRONG_STALL(1011),
     MAIN_VOCATION_CHOICE(1012),
     MAIN_TWO_IMG(1013),
     MAIN_HOT(1015),

     无线打底分类
     BUSINESS_ASSISTAT_1(1),
     BUSINESS_ASSISTAT_2(2),
     BUSINESS_ASSISTAT_3(3),

     订单列表
     SELL_ORDER_LIST_1(1),

     退换货列表
     RETURN_LIST_1(1),

     全部评价
     MY_ALL_COMMENT_1(1),
     MY_ALL_COMMENT_2(2),
     MY_ALL_COMMENT_3(3),

     差评
     GOOD_COMMENT_1(1),
     GOOD_COMMENT_2(2),

     售后详情
     REFUND_DETAIL_1(1),
     REFUND_DETAIL_2(2),
     REFUND_DETAIL_3(3),

     订单详情
     ORDER_DETAIL_1(1),
     ORDER_DETAIL_2(2),
     ORDER_DETAIL_3(3),

     累计佣金
     MY_COMMISSION_PRODUCT_1(1),
     MY_COMMISSION_PRODUCT_2(2),
     MY_COMMISSION_PRODUCT_3(3),
     MY_COMMISSION_PRODUCT_4(4),
     MY_COMMISSION_PRODUCT_5(5),

     单个商品设置
     SINGLE_MERCH_SETTING_1(1),
     SINGLE_MERCH_SETTING_2(2),

     退佣金
     SETTING_BROKERGE_1(1),
     SETTING_BROKERGE_2(2),
     SETTING_BROKERGE_3(3),
     SETTING_BROKERGE_4(4),
     *
     *
     */
    public static void onClick(ValnoNiaTrackerModelID model_id,String module_id,int location_id,String table_name,String table_id){
        // A null model id becomes an empty string. The module, data type and data id strings are
        // passed unchanged.
        TrackerManager.onClick("", model_id != null ? model_id.toString() : "", module_id, location_id, table_name, table_id);
    }

    /**
     * 点击事件[模块级点击，带排序位置]
     * @param modelId 点击模块ID
     * @param moduleId 模块内点击位置ID
     * @param locationId 模块排序ID
     */
    public static void onClick(ValnoNiaTrackerModelID modelId,String moduleId,int locationId){
        // This uses TrackerManager's four-argument onClick, so no data type or data id is sent.
        TrackerManager.onClick("", modelId != null ? modelId.toString() : "", moduleId, locationId);
    }

    /**
     * 点击事件[模块级点击]，排序位置为0
     * @param modelId 点击模块ID
     * @param moduleId 模块内点击位置ID
     */
    public static void onClick(ValnoNiaTrackerModelID modelId,String moduleId){
        TrackerManager.onClick("", modelId != null ? modelId.toString() : "", moduleId, 0);
    }
    /**
     * 点击事件[首页汇聚一点击]
     * @param traceModelId 点击模块ID
     * @param traceFiledId 点击位置ID
     *
     *JU_PIAN_YI_DOING(2001),
     JU_PIAN_YI_NEXT(2002),
     JU_PIAN_YI_MERCH(2003),
     *
     *
     */
    public static void onClick(ValnoNiaTrackerModelID traceModelId,ValnoNiaTrackerFiledID traceFiledId){
        // Goes through the three-argument form with index 0. That ends in the five-argument form
        // with a null data type and an empty data id, which reach TrackerManager as two empty
        // strings.
        onClick(traceModelId, traceFiledId, 0);
    }
    /**
     * 点击事件[带排序位置的模块点击]
     * @param traceModelId 点击模块ID
     * @param traceFiledId 点击位置ID
     * @param index 排序位置
     *
     * SHANG_XIANG(4001),
                    SHARE_POSTER_CLOSE(400126),
     GOU_WU_CHE_TOP(5001),
     GOU_WU_CHE_MERCH(5002),
     GOU_WU_CHE_BUTTOM(5003),
     LEI_MU(6001),
     JIE_SUAN_DAN_SHOU_HUO(7001),
     JIE_SUAN_DAN_MERCH(7002),
     SHOU_YIN_TAI(8001),
     SOU_SUO_KEY(9001),
     SOU_SUO_TAB(9002),
     SOU_SUO_MERCH(9003),
     COLLECTION_CUSTOMER(10001),
     COLLECTION_MERCHER(10002),
     SHOW_TOPIC_TIPS_DIALOG(4002),
     *
     *
     */
    public static void onClick(ValnoNiaTrackerModelID traceModelId, ValnoNiaTrackerFiledID traceFiledId, int index){
        onClick(traceModelId, traceFiledId, index, null,"");
    }

    /**
     * 点击事件[CMS2.0活动页]
     * @param trackerModelId 点击模块ID
     * @param traceFiledId 点击位置ID
     * @param productType 数据类型
     * @param productId 数据ID
     *
     * CMS(3001),
     *
     *
     */
    public static void onClick(ValnoNiaTrackerModelID trackerModelId, ValnoNiaTrackerFiledID traceFiledId, DataType productType, String productId){
        // The index is fixed at 0 before calling the five-argument form.
        onClick(trackerModelId, traceFiledId, 0, productType, productId);
    }
    /**
     * 点击事件[CMS2.0活动页]
     * @param trackerModelId 点击模块ID
     * @param traceFiledId 点击位置ID
     * @param index 排序位置
     * @param productType 数据类型
     * @param productId 数据ID
     *
     * CMS_BANNER(300101),
     CMS_FLOOR_LINK(300102),
     CMS_MERCH(300103),
     CMS_SHARE(300104),
     九大分享打点
     *
     */
    public static void onClick(ValnoNiaTrackerModelID trackerModelId, ValnoNiaTrackerFiledID traceFiledId, int index, DataType productType, String productId){
        // Model and field ids use toString and the data type uses String.valueOf, with each null
        // mapped to an empty string. productId is passed as given and may still be null.
        TrackerManager.onClick(
                "",
                trackerModelId != null ? trackerModelId.toString() : "",
                traceFiledId != null ? traceFiledId.toString() : "",
                index,
                productType != null ? String.valueOf(productType) : "",
                productId);
    }

    public static void exposure(ValnoNiaTrackerModelID modelId,String moduleId,int locationId,String typeId,String typeProductId){
        // Sent through onExposeData with the same null-to-empty handling of the model id as
        // onClick. The other values pass unchanged.
        TrackerManager.onExposeData("", modelId != null ? modelId.toString() : "", moduleId, locationId, typeId, typeProductId);
    }

    //app内部的所有带有key,value的
    public static void onClickPushEvent(String key, Map<String,String > hashMap){

        // Collects the kept entries as key:value, pairs in the map's own iteration order.
        StringBuffer sb = new StringBuffer();

        if (hashMap != null){
            Iterator iterator = hashMap.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry entry=(Map.Entry) iterator.next();
                String mapKey = (String) entry.getKey();
                String mapValue = (String) entry.getValue();
                // Entries whose key or value StringUtils2.StringNotNull rejects are left out.
                if(StringUtils2.StringNotNull(mapKey, mapValue)){
                    sb.append(mapKey).append(":").append(mapValue).append(",");
                }
            }

            if (sb.length() > 0){
                // Drops the trailing comma. For a map iterating a=1 then b=2, the builder holds
                // a:1,b:2, and ends as a:1,b:2. With no kept entries, the string stays empty.
                sb.delete(sb.length() - 1,sb.length());
            }
        }

        LogUtil.d(TAG, "key="+key + "value="+ sb.toString());
        // A null or empty map still pushes the event, with an empty value string.
        TrackerManager.pushEvent(key, sb.toString());
    }

 }
