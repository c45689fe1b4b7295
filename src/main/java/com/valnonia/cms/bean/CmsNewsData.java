/*
 * Holds a top news entry, a list of news items and a category id.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;
import java.util.List;

public class CmsNewsData extends CMSBaseMode {

    private TopNewsBean topNews;
    private List<CmsNewItem> newList;
    private String categoryId;

    public TopNewsBean getTopNews() {
        return topNews;
    }

    public void setTopNews(TopNewsBean topNews) {
        this.topNews = topNews;
    }

    public List<CmsNewItem> getNewList() {
        return newList;
    }

    public void setNewList(List<CmsNewItem> newList) {
        this.newList = newList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Calls the base loadData with no checks, so a null topNews or newList is still passed on;
     * CmsNewsBean's null check covers only the outer object.
     */
    @Override
    public void loadData(ArrayList<CMSBaseMode> list) {
        super.loadData(list);
    }
}
