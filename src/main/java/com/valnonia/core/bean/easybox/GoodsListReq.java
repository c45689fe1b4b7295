/*
 * Carries four string values for a goods list request through plain getters and setters, with no
 * validation or defaults; each field stays null until its setter is called.
 */
package com.valnonia.core.bean.easybox;

public class GoodsListReq {

    /**
     * 商商备ID
     */
    private String bo_ci;
    /**
     * 时间戳
     */
    private String uc_to;
    /**
     * 签名串
     */
    private String sy_si;
    /**
     * 加密属性signed
     */
    private String sy_pa;

    public String getBo_ci() {
        return bo_ci;
    }

    public void setBo_ci(String bo_ci) {
        this.bo_ci = bo_ci;
    }

    public String getUc_to() {
        return uc_to;
    }

    public void setUc_to(String uc_to) {
        this.uc_to = uc_to;
    }

    public String getSy_si() {
        return sy_si;
    }

    public void setSy_si(String sy_si) {
        this.sy_si = sy_si;
    }

    public String getSy_pa() {
        return sy_pa;
    }

    public void setSy_pa(String sy_pa) {
        this.sy_pa = sy_pa;
    }
}
