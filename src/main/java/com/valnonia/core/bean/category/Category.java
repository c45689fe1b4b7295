/*
 * One category entry with its id, parent id and name as strings, plus a checked flag that callers
 * toggle through setChecked.
 */
package com.valnonia.core.bean.category;

public class Category {
    private String parentId;
    private boolean checked;
    private String categoryId;
    private String name;

    public String getParentId() {
        return parentId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
