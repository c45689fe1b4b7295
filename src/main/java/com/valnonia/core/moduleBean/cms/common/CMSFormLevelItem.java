/*
 * Holds one option of a multi-level form field: its id, value, title and level, the pid and uid
 * strings, and an isDefault flag, which is the only field that can be changed here.
 */
package com.valnonia.core.moduleBean.cms.common;

public class CMSFormLevelItem {
    private int isDefault;
    private String id;
    private String value;
    private String pid;
    private String uid;
    private int level;
    private String title;

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getPid() {
        return pid;
    }

    public String getUid() {
        return uid;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }
}
