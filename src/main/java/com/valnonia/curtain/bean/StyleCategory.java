/*
 * Parses the style category reply: parseNetworkResponse deserializes the JSON through Gson into a
 * ResultData that wraps a new instance, whose categoryList holds CategoryList entries. A parse
 * failure is printed and yields null.
 */
package com.valnonia.curtain.bean;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class StyleCategory implements IApiNetMode<StyleCategory> {

    private ArrayList<CategoryList> categoryList;

    @Override
    public ResultData<StyleCategory> parseNetworkResponse(String response, int id) {
        ResultData<StyleCategory> resultData = null;
        try {
            // The TypeToken subclass preserves the full generic type, which Gson needs to build
            // the nested list.
            resultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<StyleCategory>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public ArrayList<CategoryList> getCategoryList() {
        return categoryList;
    }
}
