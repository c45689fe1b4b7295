/*
 * Read-only product details for editing: ids, names, shipping type, application status and reason,
 * a description and a list of NetPicList pictures. Only getters exist, so the fields keep Java
 * defaults until filled reflectively.
 */
package com.valnonia.core.bean.upload;

import java.util.ArrayList;

public class EditProductData {
    private String categoryId;
    private String unitId;
    private String pid;
    private String unitName;
    private String shippingType;
    private int applyStatus;
    private String applyReason;
    private String remark;
    private String categoryName;
    private String productName;
    private String descInfo;
    /**
     * getPicList returns this list itself, not a copy, so changes made through it affect this
     * object. It is null if never filled.
     */
    private ArrayList<NetPicList> picList;

    public String getCategoryId() {
        return categoryId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getPid() {
        return pid;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getShippingType() {
        return shippingType;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public String getRemark() {
        return remark;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public ArrayList<NetPicList> getPicList() {
        return picList;
    }
}
