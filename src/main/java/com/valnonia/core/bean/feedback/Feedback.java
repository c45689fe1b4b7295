/*
 * Describes one feedback entry with its type, time, content, logo and an optional FeedbackRelay
 * reply. Type, time and content have setters, so a new entry can be built locally. The reply has
 * no setter, so it is null on an entry built that way.
 */
package com.valnonia.core.bean.feedback;

public class Feedback {
    private int feedbackType;
    private long createTime;
    private FeedbackRelay reply;
    private int id;
    private String content;
    private String logoUrl;

    public void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public FeedbackRelay getReply() {
        return reply;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
