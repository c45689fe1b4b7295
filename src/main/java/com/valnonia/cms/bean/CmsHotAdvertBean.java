/*
 * Holds the advert list for a hot-area advert module; CmsHotAdvertData checks its first entry
 * before loading.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;

import java.util.ArrayList;

public class CmsHotAdvertBean extends CMSBaseMode{
    private ArrayList<CmsAdvert> advertList;

    public ArrayList<CmsAdvert> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(ArrayList<CmsAdvert> advertList) {
        this.advertList = advertList;
    }
}
