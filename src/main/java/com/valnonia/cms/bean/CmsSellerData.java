/*
 * Wraps one CmsSellerBean payload and calls the inherited loadData only when that payload is set,
 * so a block with no payload adds nothing.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

/**
 * 优品推荐
 */
public class CmsSellerData extends CMSBaseMode {

    private CmsSellerBean data;


    public CmsSellerBean getData() {
        return data;
    }

    public void setData(CmsSellerBean data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {
        if(data!=null){
            super.loadData(dataList);
        }
    }
}
