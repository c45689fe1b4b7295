/*
 * Wraps a single NewsData value under the news property with plain accessors.
 */
package com.valnonia.newv.bill.bean;


import com.valnonia.core.bean.bill.NewsData;
public class NewsBean {
    NewsData news;

    public NewsData getNews() {
        return news;
    }

    public void setNews(NewsData news) {
        this.news = news;
    }
}
