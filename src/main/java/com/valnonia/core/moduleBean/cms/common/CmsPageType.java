/*
 * Holds a page's type and serviceType with two times, currTime and endTime, kept as longs; all
 * fields are read-only.
 */
package com.valnonia.core.moduleBean.cms.common;

public class CmsPageType {
    private int type;
    private String serviceType;
    private long currTime;
    private long endTime;

    public int getType() {
        return type;
    }

    public String getServiceType() {
        return serviceType;
    }

    public long getCurrTime() {
        return currTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
