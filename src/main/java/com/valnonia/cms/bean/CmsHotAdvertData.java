/*
 * Wraps a CmsHotAdvertBean and calls the base loadData only when its first advert has a non-empty
 * hot map.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.moduleBean.cms.common.CmsHotMap;

import java.util.ArrayList;

public class CmsHotAdvertData extends CMSBaseMode{
    private CmsHotAdvertBean data;

    public CmsHotAdvertBean getData() {
        return data;
    }

    public void setData(CmsHotAdvertBean data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        if(data!=null){
            ArrayList<CmsAdvert> advertList = data.getAdvertList();
            if(advertList!=null && advertList.size()>0){
                // Only index 0 is checked: adverts [a with an empty hot map, b with two entries]
                // add nothing, while the reverse order goes through.
                ArrayList<CmsHotMap> hotMap = advertList.get(0).getHotMap();
                if(hotMap!=null && hotMap.size()>0){
                    super.loadData(list);
                }
            }
        }
    }
}
