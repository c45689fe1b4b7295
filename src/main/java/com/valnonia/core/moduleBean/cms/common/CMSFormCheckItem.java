/*
 * Holds one checkbox option and its isDefault flag; only isDefault has a setter, so checkbox is
 * never set through this class.
 */
package com.valnonia.core.moduleBean.cms.common;

public class CMSFormCheckItem {
    private int isDefault;
    private String checkbox;

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getCheckbox() {
        return checkbox;
    }
}
