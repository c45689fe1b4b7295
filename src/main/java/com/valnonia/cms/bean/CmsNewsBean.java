/*
 * Wraps a CmsNewsData and calls the base loadData only when it is non-null; the news fields inside
 * are not checked.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class CmsNewsBean extends CMSBaseMode{
    private CmsNewsData data;

    public CmsNewsData getData() {
        return data;
    }

    public void setData(CmsNewsData data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if(data!=null){
            super.loadData(list);
        }
    }
}
