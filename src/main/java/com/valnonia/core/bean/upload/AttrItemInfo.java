/*
 * Describes one attribute: an integer id, its name, a list of AttrItem values, an integer type and
 * an optional nested AttrItemInfo of the same class. Values come either from the three-argument
 * constructor or from the setters.
 */
package com.valnonia.core.bean.upload;

import java.util.ArrayList;

public class AttrItemInfo {

    private int attrId;
    private String attrIdName;
    private ArrayList<AttrItem> attrValues;
    private int attributeType;
    /**
     * Nested entry of the same type; toString leaves it out, so printing never recurses into it.
     */
    private AttrItemInfo attrItemInfo;

    public int getAttrId() {
        return attrId;
    }

    public AttrItemInfo getAttrItemInfo() {
        return attrItemInfo;
    }

    public void setAttrItemInfo(AttrItemInfo attrItemInfo) {
        this.attrItemInfo = attrItemInfo;
    }

    public void setAttrId(int attrId) {
        this.attrId = attrId;
    }

    public String getAttrIdName() {
        return attrIdName;
    }

    public void setAttrIdName(String attrIdName) {
        this.attrIdName = attrIdName;
    }

    public ArrayList<AttrItem> getAttrValues() {
        return attrValues;
    }

    public void setAttrValues(ArrayList<AttrItem> attrValues) {
        this.attrValues = attrValues;
    }

    public int getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(int attributeType) {
        this.attributeType = attributeType;
    }

    public AttrItemInfo() {
    }

    /**
     * Leaves attributeType at 0 and the nested entry null; the list is stored as passed, not
     * copied.
     */
    public AttrItemInfo(int attrId, String attrIdName, ArrayList<AttrItem> attrValues) {
        this.attrId = attrId;
        this.attrIdName = attrIdName;
        this.attrValues = attrValues;
    }

    @Override
    public String toString() {
        return "AttrItemInfo{" +
                "attrId=" + attrId +
                ", attrIdName='" + attrIdName + '\'' +
                ", attrValues=" + attrValues +
                ", attributeType=" + attributeType +
                '}';
    }
}
