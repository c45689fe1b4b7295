package com.valnonia.core.moduleBean.cms.common;

public class CmsPageType {
    private int type;
    private String serviceType;
    private String currTime;
    private String endTime;

    public int getType() {
        return type;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getCurrTime() {
        return currTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
