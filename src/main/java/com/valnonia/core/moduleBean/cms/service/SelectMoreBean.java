/*
 * Holds a selectable option: a type, a name and a state, all set once in the constructor; state
 * has no getter.
 */
package com.valnonia.core.moduleBean.cms.service;

public class SelectMoreBean {
    private int type;
    private String name;
    private int state;

    public SelectMoreBean(int type, String name, int state) {
        this.type = type;
        this.name = name;
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
