/*
 * Mutable holder for a selectable title, with an id, a name, a status and a checked flag that
 * callers toggle through setIscheck. Every field can be changed after construction.
 */
package com.valnonia.core.bean;

public class TopicHeadTitle {
    private boolean ischeck;
    private int id;
    private String name;
    private int status;

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
