/*
 * Wraps a MerchandiseRowBean and lets that bean load itself in place of this wrapper. As a result,
 * the inner bean's id, not this one's, reaches the banner and pair rows.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

public class EcMerchandiseRowBean extends CMSBaseMode {

    MerchandiseRowBean data;

    public MerchandiseRowBean getData() {
        return data;
    }

    public void setData(MerchandiseRowBean data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {
        if(data!=null){
            data.loadData(dataList);
        }
    }

}
