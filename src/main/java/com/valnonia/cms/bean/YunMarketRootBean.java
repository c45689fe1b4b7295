/*
 * Fans the region list out into separate blocks: each non-null RegionalList gets this root's id
 * and the key "localYunMarketitemBean", then loads itself in list order. The root itself is not
 * loaded.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class YunMarketRootBean extends CMSBaseMode {

    private ArrayList<RegionalList> regionalList;



    public ArrayList<RegionalList> getRegionalList() {
        return regionalList;
    }

    public void setRegionalList(ArrayList<RegionalList> regionalList) {
        this.regionalList = regionalList;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {

        if (StringUtils2.ListNotNull(regionalList)) {
            for (RegionalList itemBean : regionalList) {
                // Null entries are skipped rather than stopping the loop.
                if (itemBean!=null){
                    itemBean.setId(this.getId());
                    itemBean.setKey("localYunMarketitemBean");
                    itemBean.loadData(dataList);
                }
            }
        }

    }
}
