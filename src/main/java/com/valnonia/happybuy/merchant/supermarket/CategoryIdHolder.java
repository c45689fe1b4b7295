/*
 * Holds one category id string, set at construction and read back unchanged.
 */
package com.valnonia.happybuy.merchant.supermarket;

public class CategoryIdHolder {
    private String categoryId;

    public CategoryIdHolder(String id) {
        this.categoryId = id;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
