/*
 * Top-level menu entry that can hold a list of ChirldMenuBean children. Icon, name, key, enable,
 * num and rightKey have setters, so the app can build or adjust an entry. imgUrl, children,
 * hrefUrl and isNew are only read, and notes is set only through its constructor.
 */
package com.valnonia.core.bean.store.my;

import java.util.List;

public class ParentMenuBean {
    private int icon;
    private String name;
    private boolean enable;
    private String key;
    private String imgUrl;
    private int num;
    private String rightKey;
    /**
     * May be null when no children were loaded. The getter returns this stored list itself, so
     * changes made by callers affect this entry.
     */
    private List<ChirldMenuBean> children;
    private String hrefUrl;
    private String notes;
    private int isNew;

    public ParentMenuBean() {
    }

    /**
     * This is the only way notes gets set. All other fields stay at their defaults (null, false,
     * 0) until their setters run.
     */
    public ParentMenuBean(String notes) {
        this.notes = notes;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getRightKey() {
        return rightKey;
    }

    public void setRightKey(String rightKey) {
        this.rightKey = rightKey;
    }

    public List<ChirldMenuBean> getChildren() {
        return children;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public String getNotes() {
        return notes;
    }

    public int getIsNew() {
        return isNew;
    }
}
