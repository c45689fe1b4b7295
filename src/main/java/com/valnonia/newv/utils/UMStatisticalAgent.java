/*
 * Thin static wrapper over Umeng's MobclickAgent for page timing, user sign-in and custom events.
 * Each parameter helper puts only its non-empty arguments into a HashMap under keys from
 * StatisticalEvent, then sends a plain event when the map is empty and an event with parameters
 * otherwise. onPageStart and onPageEnd each make two calls, so a screen should call them in
 * matching pairs.
 */
package com.valnonia.newv.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 描述：统计交互代理
 */
public class UMStatisticalAgent {

    /**
     * Records the named page and resumes the session for the context together, so one call does
     * both.
     */
    public static void onPageStart(Context context, String page) {
        MobclickAgent.onPageStart(page);
        MobclickAgent.onResume(context);
    }

    /**
     * Mirrors onPageStart, ending the page and pausing the session; pass the same page string used
     * on start.
     */
    public static void onPageEnd(Context context, String page) {
        MobclickAgent.onPageEnd(page);
        MobclickAgent.onPause(context);
    }

    /**
     * 登陆
     *
     * @param userID
     */
    public static void onProfileSignIn(String userID) {
        MobclickAgent.onProfileSignIn(userID);
    }

    /**
     * 退出登录
     */
    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * 普通统计
     *
     * @param context Context
     * @param eventID 事件ID
     */
    public static void onEvent(Context context, String eventID) {
        MobclickAgent.onEvent(context, eventID);
    }

    /**
     * 有参数
     *
     * @param context Context
     * @param keyID   事件ID
     * @param map     参数
     */
    public static void onEvent(Context context, String keyID, HashMap<String, String> map) {
        // Every parameter helper below ends here when at least one value was set.
        MobclickAgent.onEvent(context, keyID, map);
    }

    /**
     * 用户点击统计
     *
     * @param context
     * @param page
     */
    public static void onEventUserClick(Context context, String page, String area, String target) {
        // Example: page "index", area "" and target null leave only page=index in the map, so a
        // userClick event with that single parameter is sent.
        HashMap<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(page)) {
            map.put(StatisticalEvent.PAGE, page);
        }
        if (!TextUtils.isEmpty(area)) {
            map.put(StatisticalEvent.AREA, area);
        }

        if (!TextUtils.isEmpty(target)) {
            map.put(StatisticalEvent.TARGET, target);
        }
        // With nothing set, the event goes out without a map rather than with an empty one.
        if (map.size() == 0) {
            onEvent(context, StatisticalEvent.USER_CLICK);
        } else {
            onEvent(context, StatisticalEvent.USER_CLICK, map);
        }
    }

    /**
     * 搜索点击
     */

    public static void onEventSearchClick(String key, Context context, String page, String type,
                                          String result) {
        // The event id comes from the caller through key, unlike onEventUserClick, which always
        // uses userClick; result must already be text.
        HashMap<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(page)) {
            map.put(StatisticalEvent.PAGE, page);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put(StatisticalEvent.TYPE, type);
        }

        if (!TextUtils.isEmpty(result)) {
            map.put(StatisticalEvent.RESULT, result);
        }
        if (map.size() == 0) {
            onEvent(context, key);
        } else {
            onEvent(context, key, map);
        }
    }


    /**
     * Same pattern as the search helper, with orderType and type as the only parameters.
     */
    public static void onEventBuyClick(String key, Context context, String orderType, String type) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(orderType)) {
            map.put(StatisticalEvent.ORDERTYPE, orderType);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put(StatisticalEvent.TYPE, type);
        }
        if (map.size() == 0) {
            onEvent(context, key);
        } else {
            onEvent(context, key, map);
        }
    }



    public static void onEventKeyClick(String key, Context context, String area, String target) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(area)) {
            map.put(StatisticalEvent.AREA, area);
        }
        if (!TextUtils.isEmpty(target)) {
            map.put(StatisticalEvent.TARGET, target);
        }
        if (map.size() == 0) {
            onEvent(context, key);
        } else {
            onEvent(context, key, map);
        }
    }
    /**
     * Sends the key with no parameters; it does no page tracking.
     */
    public static void onEventShowFragment(String key, Context context) {
        onEvent(context, key);
    }


    /**
     * 按键事件统计
     *
     * @param context
     */
    public static void onEventKeyEvent(Context context, String target) {
        // Always reported under keyEvent, with target as its only possible parameter.
        HashMap<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(target)) {
            map.put(StatisticalEvent.TARGET, target);
        }
        if (map.size() == 0) {
            onEvent(context, StatisticalEvent.KEY_EVENT);
        } else {
            onEvent(context, StatisticalEvent.KEY_EVENT, map);
        }
    }
}
