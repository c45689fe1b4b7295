/*
 * Wraps a list of new trade display entries and calls the base loadData when that list is
 * non-null; an empty list still goes through because its size is not checked.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.bean.ecosphere.NewTradeDisplayData;

import java.util.ArrayList;

public class CMSNewTradeDisplay extends CMSBaseMode{
    private ArrayList<NewTradeDisplayData> data;

    public ArrayList<NewTradeDisplayData> getData() {
        return data;
    }

    public void setData(ArrayList<NewTradeDisplayData> data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if(data!=null){
            super.loadData(list);
        }
    }
}
