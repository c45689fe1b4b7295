/*
 * Holds six string query parameters for a short record list, set and read through plain accessors
 * with no checks or defaults.
 */
package com.valnonia.core.bean.easybox;

public class RecordListLiteReq {

    /**
     * qu_en : 结束时间
     * qu_bo : 商商备ID
     * qu_st : 开始时间
     * uc_to : 时间戳
     * qu_ty : 查询类型
     */

    private String qu_en;
    private String qu_bo;
    private String qu_st;
    private String uc_to;
    /**
     * Stays null unless it is set; the comment allows only 1 or 2 here, and the field is a String,
     * so a number has to be converted before it is stored.
     */
    private String qu_ty;//选填 查询类型:1商品补货订单，2销售订单

    public String getXg_id() {
        return xg_id;
    }

    public void setXg_id(String xg_id) {
        this.xg_id = xg_id;
    }

    /**
     * Declared after its accessors, which has no effect on behavior; it has no entry in the sample
     * list above.
     */
    private String xg_id;
    public String getQu_bo() {
        return qu_bo;
    }

    public void setQu_bo(String qu_bo) {
        this.qu_bo = qu_bo;
    }

    public String getQu_en() {
        return qu_en;
    }

    public void setQu_en(String qu_en) {
        this.qu_en = qu_en;
    }

    public String getQu_st() {
        return qu_st;
    }

    public void setQu_st(String qu_st) {
        this.qu_st = qu_st;
    }


    public String getQu_ty() {
        return qu_ty;
    }

    public void setQu_ty(String qu_ty) {
        this.qu_ty = qu_ty;
    }

    public String getUc_to() {
        return uc_to;
    }

    public void setUc_to(String uc_to) {
        this.uc_to = uc_to;
    }
}
