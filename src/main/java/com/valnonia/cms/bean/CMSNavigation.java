/*
 * Holds navigation tab data that is read through isNavigationNotNull rather than loaded. The empty
 * loadData override means this module adds nothing to the list, even when data is present.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.moduleBean.cms.common.NavigationTab;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class CMSNavigation extends CMSBaseMode {
    NavigationTab data;

    public NavigationTab getData() {
        return data;
    }

    public void setData(NavigationTab data) {
        this.data = data;
    }

    public boolean isNavigationNotNull(){
        if (data != null && StringUtils2.ListNotNull(data.getNavigationList()))
            return true;
        return false;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
    }
}
