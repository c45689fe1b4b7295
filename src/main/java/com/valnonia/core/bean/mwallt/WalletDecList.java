/*
 * Wraps a list of WalltDec entries and parses a ResultData envelope holding this list from a JSON
 * response.
 */
package com.valnonia.core.bean.mwallt;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class WalletDecList implements IApiNetMode<WalletDecList> {
    private ArrayList<WalltDec> list;

    public ArrayList<WalltDec> getList() {
        return list;
    }

    @Override
    public ResultData<WalletDecList> parseNetworkResponse(String response, int id) {
        ResultData<WalletDecList> result = null;
        try {
            // The TypeToken keeps the full generic envelope type at runtime. On a parse exception
            // the trace is printed and null is returned.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<WalletDecList>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
