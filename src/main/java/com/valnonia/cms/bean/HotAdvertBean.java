/*
 * Holds a list of hot adverts and loads the block only when the list and the first advert's hot
 * map both pass StringUtils2.ListNotNull.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * 热门广告
 */
public class HotAdvertBean extends CMSBaseMode {
    private ArrayList<CmsAdvert> hotAdvert;

    public ArrayList<CmsAdvert> getHotAdvert() {
        return hotAdvert;
    }

    public void setHotAdvert(ArrayList<CmsAdvert> hotAdvert) {
        this.hotAdvert = hotAdvert;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> DataList) {
        // Only the first advert's map is checked, so later adverts with empty maps still load.
        if(StringUtils2.ListNotNull(hotAdvert) && StringUtils2.ListNotNull(hotAdvert.get(0).getHotMap())){
            super.loadData(DataList);
        }
    }
}
