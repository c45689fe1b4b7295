/*
 * Stores a picker result as an untyped object plus an int status.
 */
package com.valnonia.core.bean;

/**
 * The choice a picker dialog hands back: the chosen object and a status code.
 */
public class DialogBean<T> {
    private Object obj;
    private int status;

    @SuppressWarnings("unchecked")
    public T getObj() {
        // The cast is unchecked because of erasure, so a mismatch fails only as a
        // ClassCastException at the point where the caller uses the value as T.
        return (T) obj;
    }

    /** A picker may hand back another kind of object than T; getObj then needs a cast. */
    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
