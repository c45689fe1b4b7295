/*
 * Holds the merchandise for one display row and runs the inherited loadData only when the list
 * passes StringUtils2.ListNotNull. MerchandiseRowConentBean builds one of these per pair of items.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.moduleBean.cms.common.ValnoniaMerch;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class Merchs extends CMSBaseMode {
    private ArrayList<ValnoniaMerch> merchandises;


    public ArrayList<ValnoniaMerch> getMerchandises() {
        return merchandises;
    }

    public void setMerchandises(ArrayList<ValnoniaMerch> merchandises) {
        this.merchandises = merchandises;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {
        if(StringUtils2.ListNotNull(merchandises)){
            super.loadData(dataList);
        }
    }
}
