/*
 * Mutable title entry with an id, a name and a checked flag. It has the same shape as
 * TopicHeadTitle without the status field, and every field can be set after construction.
 */
package com.valnonia.core.bean;

public class VeryCheapTitle {
    private int id;
    private boolean ischeck;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
