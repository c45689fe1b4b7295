/*
 * Carries one int type in a public field that the constructor sets and callers may change.
 */
package com.valnonia.core.event;

public class FinishEvent {
    public int type;

    public FinishEvent(int type) {
        this.type = type;
    }
}
