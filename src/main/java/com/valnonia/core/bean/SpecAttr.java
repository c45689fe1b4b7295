/*
 * Name and value pair that can only be written here, since there are no getters.
 */
package com.valnonia.core.bean;

public class SpecAttr {
    private String name;
    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
