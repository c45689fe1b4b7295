/*
 * Wraps trade display map data and calls the base loadData only when that data is non-null; its
 * contents are not checked.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.bean.ecosphere.TradeDisplayMapData;

import java.util.ArrayList;

public class CMSTradeDisplay extends CMSBaseMode{
    private TradeDisplayMapData data;

    public TradeDisplayMapData getData() {
        return data;
    }

    public void setData(TradeDisplayMapData data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if(data!=null){
            super.loadData(list);
        }
    }
}
