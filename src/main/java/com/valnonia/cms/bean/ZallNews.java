/*
 * Turns one news block into a title entry followed by one entry per news item, all sharing this
 * block's id.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * 新闻资讯
 */

public class ZallNews extends CMSBaseMode {


    private long columnId;

    private ArrayList<NewsList> newsList;


    @Override
    public void loadData(ArrayList<CMSBaseMode> dataList) {
        // The title is built and loaded even when the news list is null or empty, and it carries
        // columnId.
        ZallNewsTitel zallNewsTitel = new ZallNewsTitel();
        zallNewsTitel.setColumnId(columnId);
        zallNewsTitel.setKey("local_AppNewsTitel");
        zallNewsTitel.setId(this.getId());
        zallNewsTitel.loadData(dataList);
        // Each non-null item is loaded after the title, in list order, with the key
        // "local_AppNewsContent"; null items are skipped.
        if(StringUtils2.ListNotNull(newsList)){
            for(NewsList itemBean:newsList){
                if (itemBean!=null){
                    itemBean.setId(this.getId());
                    itemBean.setKey("local_AppNewsContent");
                    itemBean.loadData(dataList);
                }
            }

        }


    }

    public long getColumnId() {
        return columnId;
    }

    public void setColumnId(long columnId) {
        this.columnId = columnId;
    }

    public ArrayList<NewsList> getNewsList() {
        return newsList;

    }

    public void setNewsList(ArrayList<NewsList> newsList) {
        this.newsList = newsList;
    }
}
