/*
 * Holds one category as an id and a name.
 */
package com.valnonia.core.bean;

public class EnquiryMainTypeInfo {
    private String categoryName;
    private String categoryId;

    /** For the older network layer's parser (OldService), which makes each list item with newInstance. */
    public EnquiryMainTypeInfo() {
    }

    /**
     * The arguments come id first and then name, the reverse of the field order, and two swapped
     * Strings still compile.
     */
    public EnquiryMainTypeInfo(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
