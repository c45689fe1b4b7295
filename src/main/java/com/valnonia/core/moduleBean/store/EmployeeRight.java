package com.valnonia.core.moduleBean.store;

public class EmployeeRight {
    private String id;

    public String getId() {
        return id;
    }
}
