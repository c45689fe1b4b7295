/*
 * Describes one product category with its item count and a selection flag that the UI can update
 * through setters. The id has no setter and stays as loaded.
 */
package com.valnonia.core.bean.store;

public class CategoryInfo {
    private long classifyID;
    private String classifyName;
    private long productCount;
    /**
     * Kept as an int flag rather than a boolean, and the class places no limit on which values it
     * holds.
     */
    private int isSelected;

    public long getClassifyID() {
        return classifyID;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public long getProductCount() {
        return productCount;
    }

    public void setProductCount(long productCount) {
        this.productCount = productCount;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
