/*
 * Which listener is set depends on the constructor called, and the other one stays null. Content,
 * title, image and url can all be changed after construction through setters.
 */
package com.valnonia.core.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.valnonia.core.utils.ShareHelper;

/**
 * What a share shows: text, title, thumbnail and link, plus the listener for the result.
 */
public class ShareParams {
    /**
     * url and title are public and also have accessors, so a direct write and a setter change the
     * same value.
     */
    public String url;
    public String title;
    private String content;
    private UMImage umImage;
    private ShareHelper.ShareCallback listener;
    private SocializeListeners.SnsPostListener snsPostListener;

    /**
     * Sets only the ShareCallback and leaves snsPostListener null, so code handling the result
     * must check which listener is present.
     */
    public ShareParams(String content, String title, UMImage umImage, String url, ShareHelper.ShareCallback listener) {
        this.content = content;
        this.title = title;
        this.umImage = umImage;
        this.url = url;
        this.listener = listener;
    }

    /** For the older screens, whose listener is the old share SDK's SnsPostListener. */
    public ShareParams(String content, String title, UMImage umImage, String url, SocializeListeners.SnsPostListener snsPostListener) {
        this.content = content;
        this.title = title;
        this.umImage = umImage;
        this.url = url;
        this.snsPostListener = snsPostListener;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UMImage getUmImage() {
        return umImage;
    }

    public void setUmImage(UMImage umImage) {
        this.umImage = umImage;
    }

    /**
     * Returns null when the SnsPostListener constructor was used.
     */
    public ShareHelper.ShareCallback getListener() {
        return listener;
    }
}
