/*
 * Immutable pairing of a numeric type with a display name, both fixed by the constructor and with
 * no setters.
 */
package com.valnonia.core.bean.store;

public class GoodTypeTag {
    private String name;
    private int type;

    public GoodTypeTag(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
