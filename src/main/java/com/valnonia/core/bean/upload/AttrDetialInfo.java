/*
 * Holds one attribute value together with its attribute id, its names and a remark. Every field
 * except remark has a setter, so callers can fill or edit an entry. remark is only read and stays
 * as loaded.
 */
package com.valnonia.core.bean.upload;

public class AttrDetialInfo {
    private int attrValueId;
    /**
     * attrValue and attrValueName are separate strings next to the numeric attrValueId, and the
     * class does nothing to keep them in step.
     */
    private String attrValue;
    private int attr;
    private String attrName;
    private int attrId;
    private String attrValueName;
    private String remark;

    public int getAttrValueId() {
        return attrValueId;
    }

    public void setAttrValueId(int attrValueId) {
        this.attrValueId = attrValueId;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public int getAttr() {
        return attr;
    }

    public void setAttr(int attr) {
        this.attr = attr;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public int getAttrId() {
        return attrId;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public String getAttrValueName() {
        return attrValueName;
    }

    public void setAttrValueName(String attrValueName) {
        this.attrValueName = attrValueName;
    }

    public String getRemark() {
        return remark;
    }
}
