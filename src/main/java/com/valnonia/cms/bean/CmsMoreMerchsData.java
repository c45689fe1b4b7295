/*
 * Wraps a MerchandiseRowBean and lets that row do the loading. Only the wrapper's id is copied to
 * it beforehand, so the row's key stays whatever it already had.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class CmsMoreMerchsData extends CMSBaseMode {
    private MerchandiseRowBean data;

    public MerchandiseRowBean getData() {
        return data;
    }

    public void setData(MerchandiseRowBean data) {
        this.data = data;
    }

    /****
     * 此处无视父类的更新规则，由子类更新，设置id后调用loadData
     */
    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if (data != null) {
            data.setId(getId());
            data.loadData(list);
        }
    }
}
