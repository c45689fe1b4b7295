/*
 * Holds one platform entry as read: an id, a link url, a name and an int checked value. All of
 * them have getters only, so callers can read an item but not change it.
 */
package com.valnonia.core.bean.zallecosphere;

public class PlatformItem {
    private String platformId;
    private String linkUrl;
    private String platformName;
    private int checked;

    public String getPlatformId() {
        return platformId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getChecked() {
        return checked;
    }
}
