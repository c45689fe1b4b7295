/*
 * Upcoming activity card with counters and three long times from the response; isRemind is the
 * only writable field, so the reminder state can flip in place without reloading the card.
 */
package com.valnonia.cms.clothingbatch.bean;

/**
 * Group-buy activity that has not started; isRemind 1 once the user asked to be reminded.
 */
public class NextWarm {
    private String id;
    private String name;
    private String image;
    private String link;
    private int proNum;
    private int accessCount;
    private long systemTime;
    private long topicStartTime;
    private long topicEndTime;
    private int isRemind;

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

    public int getIsRemind() {
        return isRemind;
    }

    /**
     * No check is made on the value, so anything other than 1 is stored as given.
     */
    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }
}
