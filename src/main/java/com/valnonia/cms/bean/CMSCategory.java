/*
 * Holds the first-level category list and keeps the inherited loadData unchanged; CMSCategoryData
 * wraps it and checks it for null before forwarding.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.moduleBean.cms.zjw.ValnoniaCmsFirstCategory;

import java.util.ArrayList;

public class CMSCategory extends CMSBaseMode {
    private ArrayList<ValnoniaCmsFirstCategory> categoryList;

    public ArrayList<ValnoniaCmsFirstCategory> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<ValnoniaCmsFirstCategory> categoryList) {
        this.categoryList = categoryList;
    }
}
