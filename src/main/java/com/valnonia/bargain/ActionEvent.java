/*
 * Carries one integer event type, fixed in the constructor and only read back.
 */
package com.valnonia.bargain;

public class ActionEvent {

    private int eventType;

    public ActionEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
