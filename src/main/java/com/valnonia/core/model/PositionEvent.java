/*
 * Carries a position and an int event code. The constructor takes position first, the reverse of
 * the field order, and both stay fixed.
 */
package com.valnonia.core.model;

public class PositionEvent {
    private int eventCode;
    private int position;

    public PositionEvent(int position, int eventCode) {
        this.position = position;
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }

    public int getPosition() {
        return position;
    }
}
