/*
 * Holds one platform entry as an image and a url, both read-only.
 */
package com.valnonia.core.moduleBean.cms.home;

public class PlatformList {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
