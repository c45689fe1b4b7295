/*
 * Mutable holder of one filter key's name, kind and long value. Every field has a setter and none
 * is validated.
 */
package com.valnonia.happybuylibs.bean.search;

/**
 * One key of a filter panel: a title (type 0) or a selectable value (type 1).
 */
public class SelectKeyItem {
    private String name;
    /**
     * Any int is accepted here, not only the two kinds described above.
     */
    private int type;
    private long value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
