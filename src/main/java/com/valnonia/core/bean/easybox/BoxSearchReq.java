/*
 * Collects the string parameters of a box search request; each getter returns exactly what was
 * set, null by default, and no value is validated or converted.
 */
package com.valnonia.core.bean.easybox;

public class BoxSearchReq {

    // 不传为查询全部
    public static final String ALLOTTED = "1";
    /**
     * Both codes are Strings to match the String field bo_ty they are meant for, so compare them
     * with equals rather than ==.
     */
    public static final String READY = "2";

    private String sy_kw;
    private String sy_pa;
    private String sy_si;
    private String bo_ty; //可选，传值 1代表已分配，2代表待分配,不传 代表查询所有
    private String uc_to;//查询用户自己或同模块成员用户id

    public String getSy_kw() {
        return sy_kw;
    }

    public void setSy_kw(String sy_kw) {
        this.sy_kw = sy_kw;
    }

    public String getSy_pa() {
        return sy_pa;
    }

    public void setSy_pa(String sy_pa) {
        this.sy_pa = sy_pa;
    }

    public String getSy_si() {
        return sy_si;
    }

    public void setSy_si(String sy_si) {
        this.sy_si = sy_si;
    }


    public String getBo_ty() {
        return bo_ty;
    }

    public void setBo_ty(String bo_ty) {
        this.bo_ty = bo_ty;
    }

    public String getUc_to() {
        return uc_to;
    }

    public void setUc_to(String uc_to) {
        this.uc_to = uc_to;
    }
}
