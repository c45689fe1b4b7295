/*
 * Wraps MobclickAgent so screens can report page starts and ends, sign-in and sign-off, and named
 * events, optionally with a map of string attributes. Most event helpers follow one pattern: each
 * argument that is neither null nor empty is put under a key from EventConstants. The event is
 * then sent with that map, or with no attributes when nothing was added. Each onPageStart should
 * be matched by an onPageEnd with the same page name, because one opens the page record and
 * resumes the session and the other closes the record and pauses it.
 */
package com.valnonia.core.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AnalyticsHelper {

    /**
     * 友盟分析－－开始统计
     */
    public static void onPageStart(Context context, String activityName) {
        MobclickAgent.onPageStart(activityName);
        MobclickAgent.onResume(context);
        // Besides opening the page record and the session, the page name is also sent as an event
        // id, so every page start is counted as an event of that name too.
        onEvent(context, activityName);
    }

    /**
     * 友盟分析－－页面统计结束
     */
    public static void onPageEnd(Context context, String activityName) {
        MobclickAgent.onPageEnd(activityName);
        MobclickAgent.onPause(context);
    }

    /**
     * 登入时候统计
     */
    public static void onProfileSignIn(String id) {
        MobclickAgent.onProfileSignIn(id);
    }

    /**
     * 注销时候统计
     */
    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * Sends an event that carries only its id; the overload below passes a map of attributes on
     * unchanged.
     */
    public static void onEvent(Context context, String idString) {
        MobclickAgent.onEvent(context, idString);
    }

    public static void onEvent(Context context, String idString, HashMap<String, String> values) {
        MobclickAgent.onEvent(context, idString, values);
    }


    //产品分享
    public static void onEventShare(Context context, String shareCount, String productName) {
        // These attribute keys are literals rather than EventConstants entries, so renaming a
        // constant does not change this event.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("areacount", shareCount);
        map.put("producttarget", productName);
        MobclickAgent.onEvent(context, "productShare", map);
    }

    //点击消息中心
    public static void onEventMessage(Context context, String intoType) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("area", intoType);
        MobclickAgent.onEvent(context, "clickmessagecenter", map);
    }

    public static void onEventMerchDetail(Context context,HashMap<String, String> map) {

        // The caller's map is forwarded as is, with no filtering of empty values, unlike the
        // helpers below.
        MobclickAgent.onEvent(context, "clickProductDetails", map);
    }


    public static void onEventUserClick(Context context, String page, String area, String target) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Null or empty arguments are left out: for example, page "home", area "" and target null
        // give a map holding only the page key.
        if (!TextUtils.isEmpty(page)) {
            map.put(EventConstants.pageKey, page);
        }
        if (!TextUtils.isEmpty(area)) {
            map.put(EventConstants.areaKey, area);
        }
        if (!TextUtils.isEmpty(target)) {
            map.put(EventConstants.targetKey, target);
        }
        // When no attributes are left, the bare event is sent instead of one with an empty map.
        if (map.size() == 0) {
            onEvent(context, EventConstants.userClickEvent);
        } else {
            onEvent(context, EventConstants.userClickEvent, map);
        }
    }

    /**
     * 搜索点击
     */
    public static void onEventSearchClick(String nameEvent,
                                          Context context, String page, String type, String result) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(page)) {
            map.put(EventConstants.pageKey, page);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put(EventConstants.typeKey, type);
        }
        if (!TextUtils.isEmpty(result)) {
            map.put(EventConstants.resultKey, result);
        }
        if (map.size() == 0) {
            onEvent(context, nameEvent);
        } else {
            onEvent(context, nameEvent, map);
        }
    }

    /**
     * 购物
     * 埋点
     */
    public static void onEventBuyClick(
            String nameEvent, Context context, String orderType, String payType) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(orderType)) {
            map.put(EventConstants.orderTypeKey, orderType);
        }
        if (!TextUtils.isEmpty(payType)) {
            // The pay type goes under the same key as the search type in onEventSearchClick, so
            // the two are told apart only by the event name.
            map.put(EventConstants.typeKey, payType);
        }
        if (map.size() == 0) {
            onEvent(context, nameEvent);
        } else {
            onEvent(context, nameEvent, map);
        }
    }

    /**
     * 点击事件
     */
    public static void onEventKeyClick(
            String nameEvent, Context context, String area, String target) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(area)) {
            map.put(EventConstants.areaKey, area);
        }
        if (!TextUtils.isEmpty(target)) {
            map.put(EventConstants.targetKey, target);
        }
        if (map.size() == 0) {
            onEvent(context, nameEvent);
        } else {
            onEvent(context, nameEvent, map);
        }
    }

    /**
     * 菜单点击事件
     */
    public static void onEventShowFragment(
            String nameEvent, Context context) {
        // Reports only the given event name; no attributes are attached.
        onEvent(context, nameEvent);
    }

    /**
     * 关键事件
     */
    public static void onEventKeyEvent(Context context, String target) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(target)) {
            map.put(EventConstants.targetKey, target);
        }
        if (map.size() == 0) {
            // The event id is always keyEventName; only the optional target attribute varies.
            onEvent(context, EventConstants.keyEventName);
        } else {
            onEvent(context, EventConstants.keyEventName, map);
        }
    }


    /**
     * 活动商品点击事件
     */
    public static void onEventKeyClick(String keyName, Context context, String channelID,
                                       String actID, String goodsID, String spID) {
        // Up to four ids are attached, each under its own key; for example, passing only goodsID
        // "42" yields a single attribute.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(channelID)) {
            map.put(EventConstants.channelIdKey, channelID);
        }
        if (!TextUtils.isEmpty(actID)) {
            map.put(EventConstants.activityIdKey, actID);
        }
        if (!TextUtils.isEmpty(goodsID)) {
            map.put(EventConstants.goodsIdKey, goodsID);
        }
        if (!TextUtils.isEmpty(spID)) {
            map.put(EventConstants.activityGoodsIdKey, spID);
        }
        if (map.size() == 0) {
            onEvent(context, keyName);
        } else {
            onEvent(context, keyName, map);
        }
    }

    /**
     * 带参数的点击事件，无参数时只上报事件名
     */
    public static void onClickMapEvent(Context context, String nameEvent, HashMap<String, String> data) {
        // StringUtils2.MapNotNull decides whether the map counts as empty; when it rejects the
        // map, only the event name is sent.
        if (StringUtils2.MapNotNull(data)) {
            onEvent(context, nameEvent, data);
        } else {
            onEvent(context, nameEvent);
        }
    }
}
