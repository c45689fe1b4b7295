/*
 * Wraps a CmsPlantData and calls the base loadData only when it is non-null; the supplier list
 * inside is not checked.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class CmsPlantBean extends CMSBaseMode {
    private CmsPlantData data;

    public CmsPlantData getData() {
        return data;
    }

    public void setData(CmsPlantData data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if(data!=null){
            super.loadData(list);
        }
    }
}
