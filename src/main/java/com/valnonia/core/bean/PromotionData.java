/*
 * One page of promotion items for a topic, with start, end and current times and paging counters.
 * It parses a raw response into a ResultData that wraps this type. No field has a setter, so all
 * values come from the JSON.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.moduleBean.cms.home.Promotion;
import java.util.ArrayList;

public class PromotionData implements IApiNetMode<PromotionData> {
    /**
     * The three times are kept as raw longs; this class does not compare or convert them.
     */
    private long endTime;
    private long startTime;
    private long currentTime;
    private ArrayList<Promotion> promotionItems;
    /**
     * currentPage and totalSize describe where this page sits in the whole list.
     */
    private int currentPage;
    private int totalSize;
    private String topicName;

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public ArrayList<Promotion> getPromotionItems() {
        return promotionItems;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public String getTopicName() {
        return topicName;
    }

    @Override
    public ResultData<PromotionData> parseNetworkResponse(String response, int id) {
        // Stays null if parsing throws, since the catch block only prints the stack trace.
        ResultData<PromotionData> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<PromotionData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
