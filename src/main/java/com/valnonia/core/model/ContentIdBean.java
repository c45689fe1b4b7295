/*
 * Pairs an id with a content string. The constructor fixes both, id first, and getters read them
 * back.
 */
package com.valnonia.core.model;

public class ContentIdBean {
    private String id;
    private String content;

    public ContentIdBean(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
