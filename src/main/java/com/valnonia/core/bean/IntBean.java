/*
 * Holds a single int stallId, which is 0 until set.
 */
package com.valnonia.core.bean;

public class IntBean {

    private int stallId;

    public int getStallId() {
        return stallId;
    }

    public void setStallId(int stallId) {
        this.stallId = stallId;
    }
}
