/*
 * Carries the integer type EmotionKeyboard posts on the event bus: 1, 2 or 3, depending on panel
 * and keyboard state.
 */
package com.valnonia.bargain;

public class EmotionEvent {

    private int eventType;

    public EmotionEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
