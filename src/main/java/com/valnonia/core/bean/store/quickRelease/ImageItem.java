/*
 * Mutable image path with an int default flag. It is Serializable, so it can be passed whole in a
 * Bundle or an Intent.
 */
package com.valnonia.core.bean.store.quickRelease;

import java.io.Serializable;

public class ImageItem implements Serializable {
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
