/*
 * Holds a list of SecendGory entries and turns a raw response string into a ResultData wrapping
 * this type. parseNetworkResponse is the only logic here, and the getter and setter just expose
 * the list that the parser or a caller fills.
 */
package com.valnonia.core.bean.category;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SecondCategory implements IApiNetMode<SecondCategory> {


    ArrayList<SecendGory> category;



    public ArrayList<SecendGory> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<SecendGory> category) {
        this.category = category;
    }

    @Override
    public ResultData<SecondCategory> parseNetworkResponse(String response, int id) {
        ResultData<SecondCategory> result = null;
        try {
            // The empty braces make an anonymous TypeToken subclass, which keeps the full
            // ResultData<SecondCategory> generic type at runtime; a plain class literal would lose
            // the type argument.
            Type type = new TypeToken<ResultData<SecondCategory>>() {
            }.getType();
            result = (ResultData<SecondCategory>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            // Any exception, including a failed cast, is only printed, so the caller gets null and
            // must check for it.
            e.printStackTrace();
        }
        return result;
    }
}
