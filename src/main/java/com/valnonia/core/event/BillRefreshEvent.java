/*
 * Carries one int type, set once in the constructor and read through getType. It cannot change
 * afterward.
 */
package com.valnonia.core.event;

public class BillRefreshEvent {
    private int type;

    public BillRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
