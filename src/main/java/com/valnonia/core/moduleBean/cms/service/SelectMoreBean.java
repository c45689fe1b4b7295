package com.valnonia.core.moduleBean.cms.service;

public class SelectMoreBean {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
    // TODO-CTOR int,String,int
}
