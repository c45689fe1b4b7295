/*
 * Holds the eight string fields of a request, with op_ty chosen from the two constants below.
 */
package com.valnonia.core.bean.easybox;

public class BoxBindXgReq {

    /**
     * TYPE_SEND and TYPE_CHANGE are the strings "1" and "2". setOp_ty accepts any string, so
     * nothing in this class limits op_ty to these two values, and op_ty stays null until set.
     */
    public static final String TYPE_SEND="1"; //绑定
    public static final String TYPE_CHANGE="2"; //换绑

    private String bo_id;
    private String op_ty ;
    private String us_ac ;
    private String us_bu ;
    private String us_mo ;
    private String us_na ;
    private String us_ro ;
    /**
     * Every field, uc_to included, starts null, and no method here checks that any of them is set
     * before the object is used.
     */
    private String uc_to;

    public String getUc_to() {
        return uc_to;
    }

    public void setUc_to(String uc_to) {
        this.uc_to = uc_to;
    }

    public String getOp_ty() {
        return op_ty;
    }

    public void setOp_ty(String op_ty) {
        this.op_ty = op_ty;
    }

    public String getBo_id() {
        return bo_id;
    }

    public void setBo_id(String bo_id) {
        this.bo_id = bo_id;
    }

    public String getUs_ac() {
        return us_ac;
    }

    public void setUs_ac(String us_ac) {
        this.us_ac = us_ac;
    }

    public String getUs_bu() {
        return us_bu;
    }

    public void setUs_bu(String us_bu) {
        this.us_bu = us_bu;
    }

    public String getUs_mo() {
        return us_mo;
    }

    public void setUs_mo(String us_mo) {
        this.us_mo = us_mo;
    }

    public String getUs_na() {
        return us_na;
    }

    public void setUs_na(String us_na) {
        this.us_na = us_na;
    }

    public String getUs_ro() {
        return us_ro;
    }

    public void setUs_ro(String us_ro) {
        this.us_ro = us_ro;
    }
}
