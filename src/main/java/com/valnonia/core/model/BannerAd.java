package com.valnonia.core.model;

public class BannerAd {
    private int linkUrl;

    public int getLinkUrl() {
        return linkUrl;
    }
}
