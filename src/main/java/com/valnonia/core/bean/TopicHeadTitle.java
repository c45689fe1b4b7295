package com.valnonia.core.bean;

public class TopicHeadTitle {
    private boolean ischeck;
    private long id;
    private String name;
    private int status;

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
    // TODO-MANUAL ischeck()
}
