/*
 * Holds the trade total and background payload of one CMS block. It calls the inherited loadData
 * only when tradeAmount is set, so a null payload drops the block.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.bean.EcosphereBgAndTotal;

import java.util.ArrayList;

/**
 * 生态圈 交易总额与背景图
 */

public class EcosphereTotalBean extends CMSBaseMode {

    private EcosphereBgAndTotal tradeAmount;

    public EcosphereBgAndTotal getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(EcosphereBgAndTotal tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {
        if(tradeAmount!=null){
            super.loadData(dataList);
        }
    }
}
