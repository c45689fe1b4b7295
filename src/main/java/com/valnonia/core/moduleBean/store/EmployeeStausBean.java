package com.valnonia.core.moduleBean.store;

public class EmployeeStausBean {
    private String staus;
    private String stausDes;

    public String getStaus() {
        return staus;
    }

    public String getStausDes() {
        return stausDes;
    }
    // TODO-CTOR String,String
}
