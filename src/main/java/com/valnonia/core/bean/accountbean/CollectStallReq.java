/*
 * Request holder with three string fields (uc_to, fa_cs, st_si) and their accessors. The public
 * TYPE_ constants are string codes for callers, since this class's own code never reads them.
 */
package com.valnonia.core.bean.accountbean;

public class CollectStallReq {
    // 取消
    public static final String TYPE_CANCEL = "0";
    // 收藏
    public static final String TYPE_COLLECT = "1";

    private String uc_to;
    private String fa_cs;

    public String getSt_si() {
        return st_si;
    }

    public void setSt_si(String st_si) {
        this.st_si = st_si;
    }

    /**
     * Declared after its accessors, which makes no difference in Java. Like the other fields, it
     * starts as null.
     */
    private String st_si;

    public String getUc_to() {
        return uc_to;
    }

    public void setUc_to(String uc_to) {
        this.uc_to = uc_to;
    }

    public String getFa_cs() {
        return fa_cs;
    }

    public void setFa_cs(String fa_cs) {
        this.fa_cs = fa_cs;
    }
}
