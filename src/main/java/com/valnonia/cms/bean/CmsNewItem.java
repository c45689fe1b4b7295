/*
 * Read-only pair of a headline and the url that a tap on it opens in the news holder.
 */
package com.valnonia.cms.bean;

/**
 * One news line of the news block.
 */
public class CmsNewItem {
    private String newsName;
    private String url;

    public String getNewsName() {
        return newsName;
    }

    public String getUrl() {
        return url;
    }
}
