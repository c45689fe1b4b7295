/*
 * Holds a topic's name, product count and time, with the time kept as a String rather than a
 * number. The bean is parsed from a ResultData-wrapped JSON reply through a Gson TypeToken and
 * ApiClient.parseFromJson.
 */
package com.valnonia.core.bean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class StoreActivityInfoBean implements IApiNetMode<StoreActivityInfoBean> {
    private String topicName;
    private int topicProdCount;
    private String topicTime;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public int getTopicProdCount() {
        return topicProdCount;
    }

    public void setTopicProdCount(int topicProdCount) {
        this.topicProdCount = topicProdCount;
    }

    public String getTopicTime() {
        return topicTime;
    }

    public void setTopicTime(String topicTime) {
        this.topicTime = topicTime;
    }

    @Override
    public ResultData<StoreActivityInfoBean> parseNetworkResponse(String response, int id) {
        ResultData<StoreActivityInfoBean> data = null;
        try {
            // The anonymous subclass captures ResultData<StoreActivityInfoBean> in full, since a
            // class literal alone would lose the type argument.
            Type dataType = new TypeToken<ResultData<StoreActivityInfoBean>>() {}.getType();
            data = ApiClient.parseFromJson(response, dataType);
        } catch (Exception e) { e.printStackTrace();}
        return data;
    }
}
