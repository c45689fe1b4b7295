/*
 * Holds one int count in a public field that callers may change after construction.
 */
package com.valnonia.core.model;

public class CountHolder {
    public int count;

    public CountHolder(int count) {
        this.count = count;
    }
}
