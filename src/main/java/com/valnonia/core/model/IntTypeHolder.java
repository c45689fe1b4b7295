/*
 * Stores one int type, given to the constructor, in a private field.
 */
package com.valnonia.core.model;

public class IntTypeHolder {
    private int type;

    public IntTypeHolder(int type) {
        this.type = type;
    }
}
