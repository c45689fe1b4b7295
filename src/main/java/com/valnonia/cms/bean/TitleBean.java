/*
 * Holds a list of NewTitle entries and calls the inherited loadData only when
 * StringUtils2.ListNotNull accepts the list, so a missing title list adds nothing.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.bean.NewTitle;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * 标题模块
 */
public class TitleBean extends CMSBaseMode {
    private ArrayList<NewTitle> title;

    public ArrayList<NewTitle> getTitle() {
        return title;
    }

    public void setTitle(ArrayList<NewTitle> title) {
        this.title = title;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> DataList) {
        if(StringUtils2.ListNotNull(title)){
            super.loadData(DataList);
        }
    }
}
