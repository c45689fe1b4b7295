/*
 * Request value holding one string, uc_to, with a plain getter and setter.
 */
package com.valnonia.core.bean.easybox;

public class CategoryListReq {
    private String uc_to;

    public String getUc_to() {
        return uc_to;
    }

    public void setUc_to(String uc_to) {
        this.uc_to = uc_to;
    }
}
