/*
 * Immutable message carrying one int type, which is set once in the constructor and read with
 * getType.
 */
package com.valnonia.happybuylibs.event;

/**
 * Asks HappyBuy screens to close; the type says which ones (1 also closes the order detail).
 */
public class FinishEvent {
    private int type;

    public FinishEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
