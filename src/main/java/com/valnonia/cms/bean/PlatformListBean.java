/*
 * Holds a list of PlatformList entries and calls the inherited loadData only when
 * StringUtils2.ListNotNull accepts the list, so an absent list produces no block.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.moduleBean.cms.home.PlatformList;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class PlatformListBean extends CMSBaseMode {

    private ArrayList<PlatformList> platformList;

    public ArrayList<PlatformList> getPlatformList() {
        return platformList;
    }

    public void setPlatformList(ArrayList<PlatformList> platformList) {
        this.platformList = platformList;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {
        if(StringUtils2.ListNotNull(platformList)){
            super.loadData(dataList);
        }
    }
}
