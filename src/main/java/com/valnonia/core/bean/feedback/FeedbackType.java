/*
 * Describes a selectable feedback type. name and id are read-only, while check has a setter so
 * callers can flip it; it starts as false.
 */
package com.valnonia.core.bean.feedback;

public class FeedbackType {
    private String name;
    private int id;
    private boolean check;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
