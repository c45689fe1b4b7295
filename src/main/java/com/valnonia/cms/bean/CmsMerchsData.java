/*
 * Wraps a Merchs object and calls the base loadData only when it is non-null; its contents are not
 * inspected.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class CmsMerchsData extends CMSBaseMode{
    private Merchs data;

    public Merchs getData() {
        return data;
    }

    public void setData(Merchs data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if(data!=null){
            super.loadData(list);
        }
    }
}
