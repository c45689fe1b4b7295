/*
 * Carries an integer event type; TYPE_SHOW and TYPE_HIDE name two values, but the constructor
 * accepts any int.
 */
package com.valnonia.bargain;

public class BargainEvent {
    public final static int TYPE_SHOW = 0x001;
    public final static int TYPE_HIDE = 0x003;
    private int eventType;

    public BargainEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
