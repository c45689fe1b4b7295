/*
 * Holds the third-level category list behind one display entry. It does not override loadData, so
 * it loads the CMSBaseMode way, and CMSThirdCategoryBean fills it only with a non-empty list.
 */
package com.valnonia.cms.bean.category;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.moduleBean.cms.service.Category3ListBean;

import java.util.ArrayList;

/**
 * 三级商品分类列表
 */
public class CMSThirdCategoryItemBean extends CMSBaseMode {
    private ArrayList<Category3ListBean> category3List;

    public ArrayList<Category3ListBean> getCategory3List() {
        return category3List;
    }

    public void setCategory3List(ArrayList<Category3ListBean> category3List) {
        this.category3List = category3List;
    }
}
