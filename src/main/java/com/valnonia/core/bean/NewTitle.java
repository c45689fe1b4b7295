/*
 * Read-only pair of a display text and the link it goes with.
 */
package com.valnonia.core.bean;

public class NewTitle {
    private String text;
    private String linkUrl;

    public String getText() {
        return text;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
