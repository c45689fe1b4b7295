/*
 * A plain holder with both constructors and setters, so an event can be built in one call or
 * filled step by step.
 */
package com.valnonia.core.bean;

/**
 * EventBus message: a payload object and a type code that tells receivers what it carries.
 */
public class EventBusObject {
    private Object object;
    private int type;

    /**
     * Leaves object null and type 0 until the setters run.
     */
    public EventBusObject() {
    }

    public EventBusObject(Object object, int type) {
        this.object = object;
        this.type = type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
