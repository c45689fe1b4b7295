/*
 * Request value with three strings, bo_id, bo_ta and uc_to: the same shape as
 * CopyMissionProcessReq plus bo_ta. Each is exposed through a plain getter and setter.
 */
package com.valnonia.core.bean.easybox;

public class CreateCopyMissionReq {

    private String bo_id;
    private String bo_ta;
    private String uc_to;

    public String getBo_id() {
        return bo_id;
    }

    public void setBo_id(String bo_id) {
        this.bo_id = bo_id;
    }

    public String getBo_ta() {
        return bo_ta;
    }

    public void setBo_ta(String bo_ta) {
        this.bo_ta = bo_ta;
    }

    public String getUc_to() {
        return uc_to;
    }

    public void setUc_to(String uc_to) {
        this.uc_to = uc_to;
    }
}
