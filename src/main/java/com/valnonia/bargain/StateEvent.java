/*
 * Carries one integer event type, fixed in the constructor and only read back.
 */
package com.valnonia.bargain;

public class StateEvent {

    private int eventType;

    public StateEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
