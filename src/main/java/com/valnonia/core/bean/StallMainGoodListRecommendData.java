/*
 * A list of merchandise with two wording strings. It parses a raw response into a ResultData that
 * wraps this type, and the fields have no setters, so only parsing fills them.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class StallMainGoodListRecommendData implements IApiNetMode<StallMainGoodListRecommendData> {
    private String recommendWord;
    private String otherWord;
    private ArrayList<Merchandises> merchandises;

    public String getRecommendWord() {
        return recommendWord;
    }

    public String getOtherWord() {
        return otherWord;
    }

    public ArrayList<Merchandises> getMerchandises() {
        return merchandises;
    }

    @Override
    public ResultData<StallMainGoodListRecommendData> parseNetworkResponse(String response, int id) {
        // Stays null if parsing throws, because the catch block only prints the stack trace.
        ResultData<StallMainGoodListRecommendData> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<StallMainGoodListRecommendData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
