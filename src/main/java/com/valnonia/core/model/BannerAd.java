/*
 * Holds one link url, readable through getLinkUrl, with no setter or constructor here that sets
 * it.
 */
package com.valnonia.core.model;

public class BannerAd {
    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }
}
