/*
 * Request holder carrying a single platform id as a string.
 */
package com.valnonia.core.bean.zallecosphere;

public class PlatformDetailReq {

    private String pl_id;

    public String getPl_id() {
        return pl_id;
    }

    public void setPl_id(String pl_id) {
        this.pl_id = pl_id;
    }
}
