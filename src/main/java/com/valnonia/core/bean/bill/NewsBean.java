/*
 * Wraps a response carrying one NewsData item; parseNetworkResponse turns raw JSON into a
 * ResultData of this type.
 */
package com.valnonia.core.bean.bill;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class NewsBean implements IApiNetMode<NewsBean> {

    NewsData news;

    @Override
    public ResultData<NewsBean> parseNetworkResponse(String json, int statusCode) {
        ResultData<NewsBean> result = null;
        try {
            // The anonymous TypeToken keeps the generic type ResultData<NewsBean> past erasure so
            // the parser can fill the nested news object.
            Type t = new TypeToken<ResultData<NewsBean>>() {}.getType();
            result = ApiClient.parseFromJson(json, t);
        } catch (Exception e) {
            // Parse failures are printed and null is returned, so callers must check for null.
            e.printStackTrace();
        }

        return result;
    }

    public NewsData getNews() {
        return news;
    }

    public void setNews(NewsData news) {
        this.news = news;
    }
}
