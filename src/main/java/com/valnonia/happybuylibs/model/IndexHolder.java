/*
 * Mutable holder for one int index, which stays 0 when built with the no-argument constructor.
 */
package com.valnonia.happybuylibs.model;

public class IndexHolder {
    int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public IndexHolder() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
