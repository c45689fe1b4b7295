/*
 * Read-only news entry: a title, content and a date kept as a string.
 */
package com.valnonia.core.bean.bill;

public class NewsData {
    private String title;
    private String content;
    private String newsDate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNewsDate() {
        return newsDate;
    }
}
