/*
 * Holds one CMSThirdCategoryBean payload and passes loading into the caller's list straight to it,
 * so a null payload adds nothing.
 */
package com.valnonia.cms.bean.category;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class CMSThirdCategoryContentData extends CMSBaseMode {

    private CMSThirdCategoryBean data;

    public CMSThirdCategoryBean getData() {
        return data;
    }

    public void setData(CMSThirdCategoryBean data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> datas) {
        if (data != null) {
            data.loadData(datas);
        }
    }
}
