package com.valnonia.core.bean.store.quickRelease;

public class ImageItem {
    private String path;
    private int isDefault;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
