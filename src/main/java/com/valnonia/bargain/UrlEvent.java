/*
 * Pairs a URL with an integer type, both fixed at construction; TYPE_SHOW, TYPE_CLICK and
 * TYPE_LINK name three types, but any int is accepted.
 */
package com.valnonia.bargain;

public class UrlEvent {
    public final static int TYPE_SHOW = 0x001;
    public final static int TYPE_CLICK = 0x002;
    public final static int TYPE_LINK = 0x003;
    private String eventUrl;
    private int eventType;

    public UrlEvent(String eventUrl, int eventType) {
        this.eventUrl = eventUrl;
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    public String getEventUrl() {
        return eventUrl;
    }
}
