/*
 * Lighter attribute pairing of a value id and value name with an attribute id and attribute name.
 */
package com.valnonia.core.bean.upload;

public class AttrItem {
    private String attrValueName;
    private int attrValueId;
    private int attrId;
    private String attrName;

    public AttrItem() {
    }

    /**
     * The parameters come in the order value id, value name, attribute name, attribute id. This is
     * not the field order, so callers must follow it exactly.
     */
    public AttrItem(int attrValueId, String attrValueName, String attrName, int attrId) {
        this.attrValueId = attrValueId;
        this.attrValueName = attrValueName;
        this.attrName = attrName;
        this.attrId = attrId;
    }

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
}
