/*
 * Holds one category name and id, readable only; nothing here sets them.
 */
package com.valnonia.core.bean;

public class InquiryCategory {
    private String categoryName;
    private String categoryId;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
