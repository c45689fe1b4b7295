/*
 * Event payload for a time-range choice: where the request came from, which range type was picked,
 * and a time value; OrderFragment reads only the type.
 */
package com.valnonia.newv.orderlist.bean;

/**
 * 时间选择类型 实体
 */

public class TimeType {
    /**
     * 请求来源
     */
    public static final String SOURCE_ACTIVITY = "activity";
    public static final String SOURCE_FRAGMENT = "fragment";
    public String source= SOURCE_ACTIVITY; // 请求来源  Activity|| fragment

    /**
     * 选择的时间类型
     * 3个月内订单
     */
    public static final int IN_THREE_MONTH = 0;
    /**
     * 显示大于3个月订单
     */
    public static final int BEFORE_THREE_MONTH = 1;
    public int type=IN_THREE_MONTH;
    /**
     * 选择的时间
     */
    public long time=0;
}
