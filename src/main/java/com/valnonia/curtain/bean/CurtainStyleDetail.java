/*
 * Parses the curtain style detail reply: parseNetworkResponse turns the raw JSON into a ResultData
 * that wraps a new instance, Gson fills its details list by reflection, and getDetails hands back
 * that same list, or null if the key was absent.
 */
package com.valnonia.curtain.bean;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class CurtainStyleDetail implements IApiNetMode<CurtainStyleDetail> {

    private ArrayList<CurtainDetails> details;

    @Override
    public ResultData<CurtainStyleDetail> parseNetworkResponse(String response, int id) {
        ResultData<CurtainStyleDetail> resultData = null;
        try {
            // The anonymous TypeToken keeps the generic type ResultData<CurtainStyleDetail>, which
            // erasure would otherwise drop.
            resultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<CurtainStyleDetail>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null here means parsing threw and the error was printed, so callers must check for it.
        return resultData;
    }

    public ArrayList<CurtainDetails> getDetails() {
        return details;
    }
}
