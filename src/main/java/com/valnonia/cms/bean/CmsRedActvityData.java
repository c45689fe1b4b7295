/*
 * Wraps a CmsRedActvityBean and calls the base loadData only when it is non-null; a null data
 * leaves the list unchanged.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class CmsRedActvityData extends CMSBaseMode {
    private CmsRedActvityBean data;

    public CmsRedActvityBean getData() {
        return data;
    }

    public void setData(CmsRedActvityBean data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if(data!=null){
            super.loadData(list);
        }
    }
}
