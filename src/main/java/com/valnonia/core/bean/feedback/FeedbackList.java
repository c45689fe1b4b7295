/*
 * Parses one page of feedback entries, with the total count and the current page, from a JSON
 * response wrapped in ResultData.
 */
package com.valnonia.core.bean.feedback;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class FeedbackList implements IApiNetMode<FeedbackList> {
    private int total;
    private int currentPage;
    private ArrayList<Feedback> rows;

    public int getTotal() {
        return total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public ArrayList<Feedback> getRows() {
        return rows;
    }

    /**
     * A TypeToken subclass preserves ResultData<FeedbackList> for ApiClient.parseFromJson. Any
     * exception is printed and null is returned, and id is ignored.
     */
    @Override
    public ResultData<FeedbackList> parseNetworkResponse(String response, int id) {
        ResultData<FeedbackList> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<FeedbackList>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
