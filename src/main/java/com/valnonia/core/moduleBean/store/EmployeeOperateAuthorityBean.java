/*
 * Holds one operation right: its id, description and a status, which is the only field with a
 * setter.
 */
package com.valnonia.core.moduleBean.store;

public class EmployeeOperateAuthorityBean {
    private int status;
    private String id;
    private String rightDesc;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getRightDesc() {
        return rightDesc;
    }
}
