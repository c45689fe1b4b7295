/*
 * A plain holder whose type is a String, unlike the int type in EventBusObject; both fields start
 * null.
 */
package com.valnonia.core.bean;

/**
 * EventBus message: a type name and a payload object.
 */
public class EventMsg {
    private String type;
    private Object obj;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
