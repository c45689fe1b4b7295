/*
 * Holds one int type, fixed by the constructor and read through getType.
 */
package com.valnonia.core.model;

public class TypeIntHolder {
    private int type;

    public TypeIntHolder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
