/*
 * Wraps one int type, fixed at construction and read with getType.
 */
package com.valnonia.core.model;

public class SingleTypeHolder {
    private int type;

    public SingleTypeHolder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
