/*
 * A read-only record that Gson fills from a reply; neither field has a setter, so both keep their
 * parsed values.
 */
package com.valnonia.curtain.bean;

/**
 * One entry of a work sheet's progress history.
 */
public class WorkSheetDynamic {

    private long time;
    private String desc;

    public long getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }
}
