/*
 * Wraps the list of Category entries in a response. parseNetworkResponse parses the response into
 * ResultData<FirstCategory> and returns null if parsing throws. getCategory hands back the stored
 * list itself, which is null when the data did not set it.
 */
package com.valnonia.core.bean.category;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class FirstCategory implements IApiNetMode<FirstCategory> {
    private ArrayList<Category> category;

    public ArrayList<Category> getCategory() {
        return category;
    }

    @Override
    public ResultData<FirstCategory> parseNetworkResponse(String response, int id) {
        ResultData<FirstCategory> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<FirstCategory>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
