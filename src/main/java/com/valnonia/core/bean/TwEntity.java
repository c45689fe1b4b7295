/*
 * Mutable title and value pair with a boolean showVal flag. It implements Serializable, so the
 * object can be written out whole, since all three fields are plain serializable types.
 */
package com.valnonia.core.bean;

import java.io.Serializable;

public class TwEntity implements Serializable {
    private String title;
    private boolean showVal;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowVal() {
        return showVal;
    }

    public void setShowVal(boolean showVal) {
        this.showVal = showVal;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
