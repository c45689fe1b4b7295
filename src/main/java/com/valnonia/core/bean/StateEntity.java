/*
 * Read-only wrapper around a single boolean flag.
 */
package com.valnonia.core.bean;

public class StateEntity {
    private boolean state;

    public boolean isState() {
        return state;
    }
}
