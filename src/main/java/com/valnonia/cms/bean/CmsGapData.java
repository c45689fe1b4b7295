/*
 * Wraps a CmsGapBean and calls the base loadData only when it is non-null; its colour and height
 * are not checked.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class CmsGapData  extends CMSBaseMode{
    private CmsGapBean data;

    public CmsGapBean getData() {
        return data;
    }

    public void setData(CmsGapBean data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if(data!=null){
            super.loadData(list);
        }
    }
}
