/*
 * Holds int constants for a three-month cutoff, string constants for the source, and mutable
 * fields defaulting to them.
 */
package com.valnonia.core.bean.orderlist;

public class TimeType {
    public static final int IN_THREE_MONTH = 0;
    public static final int BEFORE_THREE_MONTH = 1;
    public static final String SOURCE_ACTIVITY = "activity";
    public static final String SOURCE_FRAGMENT = "fragment";
    public String source = SOURCE_ACTIVITY;
    public int type = IN_THREE_MONTH;
    public long time = 0;
}
