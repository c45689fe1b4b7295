/*
 * Read-only article row on the CMS block list, with no setters; unlike NewNewsList it keeps
 * createTime as a long and commentCount as an int, and it extends CMSBaseMode so it can sit
 * directly in the block list.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

/**
 * News article of a news column.
 */
public class NewsList extends CMSBaseMode {
    private String newName;
    private String thumbnail;
    private String url;
    private int commentCount;
    private long createTime;
    private String columnName;

    public String getNewName() {
        return newName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getColumnName() {
        return columnName;
    }
}
