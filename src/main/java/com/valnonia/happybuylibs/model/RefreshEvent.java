package com.valnonia.happybuylibs.model;

/**
 * Carries one int tag, read and written through getMyTag and setMyTag (getStatus reads it too).
 */
public class RefreshEvent {
    int tag;

    public RefreshEvent(int tag) {
        this.tag = tag;
    }

    public int getMyTag() {
        return tag;
    }

    public void setMyTag(int tag) {
        this.tag = tag;
    }

    public int getStatus() {
        return tag;
    }
}
