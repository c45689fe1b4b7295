/*
 * Holds an int status readable through getStatus; the class itself never assigns it.
 */
package com.valnonia.core.model;

public class StatusHolder {
    private int status;

    public int getStatus() {
        return status;
    }
}
