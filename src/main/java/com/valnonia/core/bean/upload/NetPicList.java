/*
 * Read-only picture entry with a URL, an id and a default flag that is stored as a String rather
 * than a number.
 */
package com.valnonia.core.bean.upload;

public class NetPicList {
    private String picUrl;
    private String picId;
    private String isDefault;

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicId() {
        return picId;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
