/*
 * Wraps one CmsSignActvityBean and runs the inherited loadData only when that bean was set, so an
 * empty sign-in block adds nothing.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class CmsSignActvityData extends CMSBaseMode {

    private CmsSignActvityBean data;


    public CmsSignActvityBean getData() {
        return data;
    }

    public void setData(CmsSignActvityBean data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {
        if(data!=null){
            super.loadData(dataList);
        }
    }
}
