/*
 * Read-only headline pair; the news holder shows newsName and opens url when the title is tapped.
 */
package com.valnonia.cms.bean;

/**
 * Headline of the news block.
 */
public class TopNewsBean {
    private String newsName;
    private String url;

    public String getNewsName() {
        return newsName;
    }

    public String getUrl() {
        return url;
    }
}
