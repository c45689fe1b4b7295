/*
 * Holds one TradeTrendMapData payload and runs the inherited loadData only when it is non-null, so
 * a block with no trend data adds nothing.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.bean.ecosphere.TradeTrendMapData;

import java.util.ArrayList;

/**
 * 生态圈 交易趋势数据
 */

public class EcosphereTrend extends CMSBaseMode {

    private TradeTrendMapData data;

    public TradeTrendMapData getData() {
        return data;
    }

    public void setData(TradeTrendMapData data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {
        if(data!=null){
            super.loadData(dataList);
        }
    }
}
