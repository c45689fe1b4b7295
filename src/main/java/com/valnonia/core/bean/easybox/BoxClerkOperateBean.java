package com.valnonia.core.bean.easybox;

public class BoxClerkOperateBean {
    private String operateType;
    private String name;

    public String getOperateType() {
        return operateType;
    }

    public String getName() {
        return name;
    }
    // TODO-CTOR String,String
}
