/*
 * Holds one region entry: name, id, code, update time, three level strings, an int enable value
 * and a selected flag, all of them readable and writable.
 */
package com.valnonia.core.bean;

public class AddressArea {
    private String name;
    private String id;
    private String updateTime;
    /**
     * selected starts false and changes only through setSelected or through parsing.
     */
    private boolean selected;
    /**
     * level1, level2 and level3 are separate Strings, and nothing here links them to each other or
     * to id.
     */
    private String level2;
    private String level3;
    /**
     * enable is an int here, unlike the String enable in Account.
     */
    private int enable;
    private String level1;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLevel2() {
        return level2;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public String getLevel3() {
        return level3;
    }

    public void setLevel3(String level3) {
        this.level3 = level3;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getLevel1() {
        return level1;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
