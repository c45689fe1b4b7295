/*
 * Wraps one int type, set at construction and returned by getType.
 */
package com.valnonia.core.model;

public class TypeValueHolder {
    private int type;

    public TypeValueHolder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
