/*
 * Wraps a YunMarketRootBean and lets the root load its regions in place of this wrapper. The
 * root's id, not this wrapper's, is passed down.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

/**
 * 云市场
 */

public class YunMarketBean extends CMSBaseMode {

    private YunMarketRootBean data;


    public YunMarketRootBean getData() {
        return data;
    }

    public void setData(YunMarketRootBean data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {
        if(data!=null){
            data.loadData(dataList);
        }
    }
}
