/*
 * Request value with two strings, bo_id and uc_to, each exposed through a plain getter and setter.
 */
package com.valnonia.core.bean.easybox;

public class CopyMissionProcessReq {

    private String bo_id;
    private String uc_to;

    public String getBo_id() {
        return bo_id;
    }

    public void setBo_id(String bo_id) {
        this.bo_id = bo_id;
    }

    public String getUc_to() {
        return uc_to;
    }

    public void setUc_to(String uc_to) {
        this.uc_to = uc_to;
    }
}
