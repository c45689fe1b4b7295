/*
 * Wraps a CmsBuyerBean and calls the base loadData only when it is non-null; the cart map inside
 * is not checked.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class CmsBuyerData extends CMSBaseMode{
    private CmsBuyerBean data;

    public CmsBuyerBean getData() {
        return data;
    }

    public void setData(CmsBuyerBean data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if(data!=null){
            super.loadData(list);
        }
    }
}
