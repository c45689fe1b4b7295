/*
 * Holds three string values for a sell details request, each null until its setter is called;
 * unlike the other request beans here, it has no id field.
 */
package com.valnonia.core.bean.easybox;

public class SellDetailsReq {
    //加密属性signed
    private String sy_pa;
    //时间戳
    private String uc_to;
    //签名串
    private String sy_si;

    public String getUc_to() {
        return uc_to;
    }

    public void setUc_to(String uc_to) {
        this.uc_to = uc_to;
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
}
