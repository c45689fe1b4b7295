/*
 * Holds one spot trade listing: company, name, location, delivery mode, time, a status with its
 * display text, a mobile number and a list of tags.
 */
package com.valnonia.core.moduleBean.cms.zjw;

import java.util.List;

public class SpotTrade {
    private String companyName;
    private String name;
    private String location;
    private String deliveryMode;
    private String time;
    private String statusText;
    private String status;
    private String mobile;
    private List<String> tagList;

    public String getCompanyName() {
        return companyName;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getTime() {
        return time;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStatus() {
        return status;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the field itself, not a copy, so changes to the list change this object; it may be
     * null.
     */
    public List<String> getTagList() {
        return tagList;
    }
}
