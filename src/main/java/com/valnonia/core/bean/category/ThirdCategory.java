/*
 * Describes one leaf category entry with its id, display name, search URL and integer type fields.
 * Every field is private with a getter only, so nothing in this class changes it after it is
 * filled.
 */
package com.valnonia.core.bean.category;

public class ThirdCategory {
    private String categoryId;
    private int categoryType;
    private int urlType;
    private String searchUrl;
    private String name;
    /**
     * Held as an int rather than a boolean, so callers compare it to a number instead of testing
     * it as true or false.
     */
    private int isHighlight;

    public String getCategoryId() {
        return categoryId;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public int getUrlType() {
        return urlType;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public String getName() {
        return name;
    }

    public int getIsHighlight() {
        return isHighlight;
    }
}
