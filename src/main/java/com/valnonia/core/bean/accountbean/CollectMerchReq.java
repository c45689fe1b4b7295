/*
 * Request holder with three string fields and their accessors. The two public TYPE_ string
 * constants are for callers to use, since none of this class's own code reads them.
 */
package com.valnonia.core.bean.accountbean;

public class CollectMerchReq {
    // 取消
    public static final String TYPE_CANCEL = "0";
    // 收藏
    public static final String TYPE_COLLECT = "1";

    /**
     * All three fields stay null until their setters are called.
     */
    private String uc_to;
    private String fa_cs;
    private String me_mi;

    public String getMe_mi() {
        return me_mi;
    }

    public void setMe_mi(String me_mi) {
        this.me_mi = me_mi;
    }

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
