/*
 * Read-only article row with no setters. isTop is a boxed Integer whose default is null, so
 * unboxing it without a null check can throw; publishTime and categoryId are text, not numbers.
 */
package com.valnonia.cms.bean;

/**
 * News article of the news centre.
 */
public class NewNewsList {
    private String shortTitle;
    private String thumbnail;
    private String url;
    private String sourceFrom;
    private String publishTime;
    private Integer isTop;
    private String categoryId;

    public String getShortTitle() {
        return shortTitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
