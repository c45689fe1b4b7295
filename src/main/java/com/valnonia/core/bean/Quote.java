/*
 * A quote with a read-only id and a status that can be set but not read here.
 */
package com.valnonia.core.bean;

public class Quote {
    private String status;
    private String id;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }
}
