package com.valnonia.core.bean.store;

public class GoodTypeTag {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
    // TODO-CTOR int,String
}
