/*
 * Read-only summary of one platform announcement: an id, a title, a digest and a creation time
 * held as a long, with getters only.
 */
package com.valnonia.core.bean.store.my;

public class PlatformAnnouncementDetailBean {
    private int newsId;
    private String title;
    private String newDigest;
    private long createTime;

    public int getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getNewDigest() {
        return newDigest;
    }

    public long getCreateTime() {
        return createTime;
    }
}
