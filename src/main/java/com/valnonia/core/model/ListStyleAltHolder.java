/*
 * Wraps one int type, fixed by the constructor and read through getType.
 */
package com.valnonia.core.model;

public class ListStyleAltHolder {
    private int type;

    public ListStyleAltHolder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
