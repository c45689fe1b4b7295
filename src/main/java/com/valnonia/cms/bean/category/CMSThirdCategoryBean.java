/*
 * Expands one third-level category section into up to two child models, each loaded into the
 * caller's list. A title model is built only when the name is non-empty. A list model holding the
 * categories is built only when the category list is non-empty. Both reuse this section's id, so
 * they share one identity, and the title is always loaded before the list.
 */
package com.valnonia.cms.bean.category;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.bean.CMSTitleData;
import com.valnonia.core.moduleBean.cms.service.Category3ListBean;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class CMSThirdCategoryBean extends CMSBaseMode {
    private ArrayList<Category3ListBean> category3List;
    private String name;

    public ArrayList<Category3ListBean> getCategory3List() {
        return category3List;
    }

    public void setCategory3List(ArrayList<Category3ListBean> category3List) {
        this.category3List = category3List;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> datas) {
        if (StringUtils2.StringNotNull(name)) {
            CMSTitleData titleData = new CMSTitleData();
            titleData.setId(getId());
            titleData.setName(name);
            titleData.setKey("localCMSTitle");
            titleData.loadData(datas);
        }
        if (StringUtils2.ListNotNull(category3List)) {
            CMSThirdCategoryItemBean bean = new CMSThirdCategoryItemBean();
            bean.setId(getId());
            bean.setKey("localCMSThirdCategory");
            bean.setCategory3List(category3List);
            bean.loadData(datas);
        }
    }
}
