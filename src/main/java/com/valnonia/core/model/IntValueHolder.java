package com.valnonia.core.model;

public class IntValueHolder {
    public String value;
}
