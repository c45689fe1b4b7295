/*
 * Read-only card for an ended activity with no setters; it has the same fields as NextWarm minus
 * isRemind, and its three long times, systemTime among them, come from the same response so they
 * can be compared with one another.
 */
package com.valnonia.cms.clothingbatch.bean;

/**
 * Group-buy activity that has ended.
 */
public class OverTime {
    private String id;
    private String name;
    private String image;
    private String link;
    private int proNum;
    private int accessCount;
    private long systemTime;
    private long topicStartTime;
    private long topicEndTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public int getProNum() {
        return proNum;
    }

    public int getAccessCount() {
        return accessCount;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public long getTopicStartTime() {
        return topicStartTime;
    }

    public long getTopicEndTime() {
        return topicEndTime;
    }
}
