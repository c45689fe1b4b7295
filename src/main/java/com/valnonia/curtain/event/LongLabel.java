/*
 * Pairs a long number with a text label; the empty constructor leaves 0 and null.
 */
package com.valnonia.curtain.event;

public class LongLabel {

    public long number;
    public String label;

    public LongLabel(long number, String label) {
        this.number = number;
        this.label = label;
    }

    public LongLabel() {
    }
}
