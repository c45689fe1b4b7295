/*
 * Pairs a String item id with an int type; the two-argument constructor takes the id first and the
 * type second.
 */
package com.valnonia.happybuylibs.model;

public class TypedItem {
    /**
     * Neither constructor applies this value; the no-argument one leaves type at 0 and the id
     * null.
     */
    public static final int TYPE_DEFAULT = 1;

    int type;
    String itemId;

    public TypedItem(String itemId, int type) {
        this.itemId = itemId;
        this.type = type;
    }

    public TypedItem() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return itemId;
    }

    public void setId(String itemId) {
        this.itemId = itemId;
    }
}
