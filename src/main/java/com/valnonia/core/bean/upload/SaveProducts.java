/*
 * Holds one string id; the field is package-private, not private.
 */
package com.valnonia.core.bean.upload;

public class SaveProducts {

    String pmInfoId;

    public String getPmInfoId() {
        return pmInfoId;
    }

    public void setPmInfoId(String pmInfoId) {
        this.pmInfoId = pmInfoId;
    }
}
