package com.valnonia.core.bean;

import com.valnonia.core.moduleBean.store.EmployeeStausBean;

public class EventMsg {
    private String type;
    private EmployeeStausBean obj;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EmployeeStausBean getObj() {
        return obj;
    }

    public void setObj(EmployeeStausBean obj) {
        this.obj = obj;
    }
}
