/*
 * Holds a title paired with a hasBuy count stored as a long, exposed through plain getters and
 * setters with no checks.
 */
package com.valnonia.newv.merchDetail.bean;

public class MainAttr {

    private long hasBuy;
    private String title;

    public long getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(long hasBuy) {
        this.hasBuy = hasBuy;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
