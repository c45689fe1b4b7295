/*
 * Pairs an int code with a text label, both held in public, mutable fields.
 */
package com.valnonia.curtain.event;

public class IntLabel {

    public int code;
    public String label;

    public IntLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public IntLabel() {
    }

}
