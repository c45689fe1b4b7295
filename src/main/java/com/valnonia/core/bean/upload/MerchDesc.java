/*
 * Pairs an integer type code with a string payload; UploadMerchInfo keeps a list of these in
 * descs.
 */
package com.valnonia.core.bean.upload;

public class MerchDesc {

    private int descType;
    private String descInfo;

    public int getDescType() {
        return descType;
    }

    public void setDescType(int descType) {
        this.descType = descType;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }
}
