package com.valnonia.core.bean.upload;

public class AttrItem {
    private String attrValueName;
    private int attrValueId;
    private int attrId;

    public String getAttrValueName() {
        return attrValueName;
    }

    public void setAttrValueName(String attrValueName) {
        this.attrValueName = attrValueName;
    }

    public int getAttrValueId() {
        return attrValueId;
    }

    public int getAttrId() {
        return attrId;
    }
    // TODO-CTOR int,String,String,int | P930,String,P931,int
}
