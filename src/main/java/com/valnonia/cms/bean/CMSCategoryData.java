/*
 * Wraps a CMSCategory and passes the list to the base loadData only when that category is present;
 * a null data adds nothing here.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class CMSCategoryData extends CMSBaseMode {
    private CMSCategory data;

    public CMSCategory getData() {
        return data;
    }

    public void setData(CMSCategory data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if (data != null) {
            super.loadData(list);
        }
    }
}
