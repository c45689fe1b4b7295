/*
 * Read-only offer row on the CMS block list, with no setters. Every field is text or a text list,
 * so status is held as a string and any check for the buyable state has to compare strings rather
 * than numbers; time likewise arrives as text, not a timestamp.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import java.util.List;

/**
 * Spot trading offer of the ecosphere page; status "1" means it can be bought.
 */
public class EcosphereInfoItem extends CMSBaseMode {
    private String status;
    private String companyName;
    private String name;
    private String location;
    private String deliveryMode;
    private String time;
    private String mobile;
    private List<String> tagList;

    public String getStatus() {
        return status;
    }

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

    public String getMobile() {
        return mobile;
    }

    public List<String> getTagList() {
        return tagList;
    }
}
