/*
 * Read-only live show row with no setters: liveStatus is a plain int code, prepareStartTime a long
 * time value, viewingNum an int count, and liveId is kept as text rather than a number, so ids
 * must be compared as strings.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

/**
 * Live show of the live plan block; liveStatus 0 is scheduled.
 */
public class LiveItems extends CMSBaseMode {
    private String title;
    private String description;
    private String storeName;
    private String storeLogo;
    private String imgUrl;
    private int liveStatus;
    private long prepareStartTime;
    private int viewingNum;
    private String liveId;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public long getPrepareStartTime() {
        return prepareStartTime;
    }

    public int getViewingNum() {
        return viewingNum;
    }

    public String getLiveId() {
        return liveId;
    }
}
