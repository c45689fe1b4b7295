/*
 * Holds the three strings of a request, with constants for assembling the JSON text stored in
 * pr_in.
 */
package com.valnonia.core.bean.easybox;

public class AddThOrderReq {
    public static final String PR_ID="pr_id";//商品id
    public static final String PR_CO="pr_co";

    /**
     * PR_ID, PR_CO and this key equal the keys shown for pr_in below, and the pr_ty entry takes
     * PR_TY_ADD (1) or PR_TY_SUB (2). pr_in is a single String, so that JSON must be serialized
     * before setPr_in is called.
     */
    public static final String PR_TY="pr_ty";
    public static final int PR_TY_ADD =1 ;//	加
    public static final int PR_TY_SUB =2;//	减

    private String bo_id;
    private String pr_in;//{"pr_id":"",”pr_co”:”","pr_ty”:””}
    private String uc_to;

    public String getBo_id() {
        return bo_id;
    }

    public void setBo_id(String bo_id) {
        this.bo_id = bo_id;
    }

    public String getPr_in() {
        return pr_in;
    }

    public void setPr_in(String pr_in) {
        this.pr_in = pr_in;
    }

    public String getUc_to() {
        return uc_to;
    }

    public void setUc_to(String uc_to) {
        this.uc_to = uc_to;
    }

    @Override
    public String toString() {
        // Prints all three fields, including uc_to, each wrapped in single quotes. A null field
        // prints as null.
        return "AddThOrderReq{" +
                "bo_id='" + bo_id + '\'' +
                ", pr_in='" + pr_in + '\'' +
                ", uc_to='" + uc_to + '\'' +
                '}';
    }
}
