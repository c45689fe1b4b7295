/*
 * Wraps a CmsMemberBean and calls the base loadData only when it is non-null; the member info
 * inside is not checked.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class CmsMemberData extends CMSBaseMode{
    private CmsMemberBean data;

    public CmsMemberBean getData() {
        return data;
    }

    public void setData(CmsMemberBean data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if(data!=null){
            super.loadData(list);
        }
    }
}
