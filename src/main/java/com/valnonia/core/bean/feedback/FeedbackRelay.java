/*
 * Holds a reply's content and its creation time, which is kept as an int.
 */
package com.valnonia.core.bean.feedback;

public class FeedbackRelay {
    private String content;
    private int createTime;

    public String getContent() {
        return content;
    }

    public int getCreateTime() {
        return createTime;
    }
}
