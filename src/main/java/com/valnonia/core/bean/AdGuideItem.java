/*
 * Read-only pair of an image URL and a link URL; no setter or constructor fills it.
 */
package com.valnonia.core.bean;

public class AdGuideItem {
    private String imageUrl;
    private String linkUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
