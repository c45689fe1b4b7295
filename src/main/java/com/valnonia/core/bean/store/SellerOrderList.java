/*
 * Wraps a list of SellerOrderListDec entries and parses itself from a server response. The JSON
 * goes through ApiClient.parseFromJson with a TypeToken for ResultData<SellerOrderList>.
 */
package com.valnonia.core.bean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class SellerOrderList implements IApiNetMode<SellerOrderList> {
    private ArrayList<SellerOrderListDec> list;

    public ArrayList<SellerOrderListDec> getList() {
        return list;
    }

    @Override
    public ResultData<SellerOrderList> parseNetworkResponse(String response, int id) {
        ResultData<SellerOrderList> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<SellerOrderList>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
