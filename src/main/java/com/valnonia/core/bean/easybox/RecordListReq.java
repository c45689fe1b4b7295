/*
 * Carries the string parameters of a record list query; every field starts null and is set only
 * through its setter. The TYPE_ constants hold the numeric kinds, but qu_ty is a String, so a
 * constant has to be converted first; for example, String.valueOf(TYPE_SALES) gives "2".
 */
package com.valnonia.core.bean.easybox;

public class RecordListReq {
    /**
     * These constants are static but not final; TYPE_ALL, with value 4, has no entry in the
     * category list in the comment below.
     */
    public static int TYPE_REPLM =1;
    public static int TYPE_SALES =2;
    public static int TYPE_DISPATCH = 3;
    public static int TYPE_ALL = 4;


    /**
     * qu_bo : 商商备ID
     * qu_st : 开始日期
     * qu_ty : 类别(1:补货记录;2:消费记录;3:调拨记录)
     * uc_to : 时间戳
     * sy_pa : 加密属性signed
     * sy_si : 签名串
     */
    //  商商备ID
    private String qu_bo;
    //开始日期
    private String qu_st;

    /**
     * Holds a TYPE_ value in text form, matching TYPE_REPLM, TYPE_SALES, TYPE_DISPATCH or
     * TYPE_ALL.
     */
    private String qu_ty;


    //时间戳
    private String uc_to;
    //加密属性signed
    private String sy_pa;
    //签名串
    private String sy_si;
    //修管用户ID
    private String qu_xg;

    public String getQu_bo() {
        return qu_bo;
    }

    public void setQu_bo(String qu_bo) {
        this.qu_bo = qu_bo;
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

    public String getQu_xg() {
        return qu_xg;
    }

    public void setQu_xg(String qu_xg) {
        this.qu_xg = qu_xg;
    }
}
