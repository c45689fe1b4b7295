/*
 * Read-only pair of a category name and its tag id.
 */
package com.valnonia.core.bean;

public class StallCategory {
    private String name;
    private String tagId;

    public String getName() {
        return name;
    }

    public String getTagId() {
        return tagId;
    }
}
