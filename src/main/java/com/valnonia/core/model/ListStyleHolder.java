/*
 * Holds one int type, set at construction and returned unchanged by getType.
 */
package com.valnonia.core.model;

public class ListStyleHolder {
    private int type;

    public ListStyleHolder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
