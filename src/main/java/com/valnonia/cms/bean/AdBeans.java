/*
 * Holds a list of AdItemBean ads for one module and calls the base loadData only when that list
 * passes StringUtils2.ListNotNull; otherwise loadData leaves the list untouched.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.moduleBean.cms.home.AdItemBean;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class AdBeans extends CMSBaseMode {
    private ArrayList<AdItemBean> ads;

    public ArrayList<AdItemBean> getAds() {
        return ads;
    }

    public void setAds(ArrayList<AdItemBean> ads) {
        this.ads = ads;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if (StringUtils2.ListNotNull(ads)){
            super.loadData(list);
        }
    }
}
