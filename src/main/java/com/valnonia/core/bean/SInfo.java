/*
 * Read-only pair of an int value and its title.
 */
package com.valnonia.core.bean;

public class SInfo {
    private int value;
    private String title;

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }
}
