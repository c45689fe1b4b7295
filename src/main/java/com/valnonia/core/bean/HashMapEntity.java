package com.valnonia.core.bean;

public class HashMapEntity {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
    // TODO-CTOR String,String
}
