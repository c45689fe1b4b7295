/*
 * Read-only gap data; the colour stays a string that must be parsed before it can be applied.
 */
package com.valnonia.cms.bean;

/**
 * Gap between blocks: its colour ("#RRGGBB") and height.
 */
public class MarginBean {
    private String color;
    private int height;

    public String getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }
}
