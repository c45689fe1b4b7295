package com.valnonia.core.bean.store.quickRelease;

public class CtgyBean {
    private String id;
    private int level;
    private String name;

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    // TODO-CTOR String,String,int
}
