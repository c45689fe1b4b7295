/*
 * Pairs an int type with a String id; the fields are public yet also have accessors.
 */
package com.valnonia.curtain.event;

public class TypedId {

    public int type;
    public String id;

    public TypedId(int type, String id) {
        this.type = type;
        this.id = id;
    }

    /**
     * Leaves id null, so readers must handle a type that has no id.
     */
    public TypedId(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
