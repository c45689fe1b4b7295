/*
 * Holds the six string parameters of a box list request, with the sort and search constants that
 * the comments tie to bo_so and bo_ty.
 */
package com.valnonia.core.bean.easybox;

public class BoxListReq {
    /**
     * These constants are static but not final, so any code can reassign them, and every later
     * reader sees the new value.
     */
    public static String SORT_KEY_SALES="1"; //销售  bo_so
    public static String SORT_KEY_VALUES="2"; //货值  bo_so
    public static String SORT_KEY_TIME="3"; //时间  bo_so

    public static String SORT_ASC="1"; //升序 bo_ty
    public static String SORT_DESC="2"; //降序 bo_ty

    /**
     * SEARCH_YF and SEARCH_DF hold the same strings as SORT_ASC and SORT_DESC, "1" and "2", so a
     * stored bo_ty value alone cannot show which pair produced it.
     */
    public static String SEARCH_YF="1"; //已分配 bo_ty
    public static String SEARCH_DF="2"; //待分配 bo_ty

    private String bo_ke;
    private String sy_pa;
    private String sy_si;
    private String bo_so;
    private String bo_ty;
    private String uc_to;

    public String getBo_ke() {
        return bo_ke;
    }

    public void setBo_ke(String bo_ke) {
        this.bo_ke = bo_ke;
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

    public String getBo_so() {
        return bo_so;
    }

    public void setBo_so(String bo_so) {
        this.bo_so = bo_so;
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
