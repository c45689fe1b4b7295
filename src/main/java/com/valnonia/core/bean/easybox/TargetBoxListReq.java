/*
 * Holds four string parameters for a target box list request, with plain accessors and no checks;
 * its id field is named bo_id, while GoodsListReq uses bo_ci.
 */
package com.valnonia.core.bean.easybox;

public class TargetBoxListReq {

    /**
     * bo_id : 商商备ID
     * uc_to : 时间戳
     * sy_si : 签名串
     * sy_pa : 加密属性signed
     */

    //商商备ID
    private String bo_id;
    //时间戳
    private String uc_to;
    //签名串
    private String sy_si;
    //加密属性signed
    private String sy_pa;

    public String getBo_id() {
        return bo_id;
    }

    public void setBo_id(String bo_id) {
        this.bo_id = bo_id;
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

    public String getUc_to() {
        return uc_to;
    }

    public void setUc_to(String uc_to) {
        this.uc_to = uc_to;
    }
}
