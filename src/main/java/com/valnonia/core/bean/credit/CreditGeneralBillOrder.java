/*
 * Holds a bill order's code, id and amount as strings and parses itself from a JSON response
 * wrapped in ResultData.
 */
package com.valnonia.core.bean.credit;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class CreditGeneralBillOrder implements IApiNetMode<CreditGeneralBillOrder> {
    private String soCode;
    private String id;
    private String money;

    public String getSoCode() {
        return soCode;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    /**
     * The TypeToken subclass keeps the ResultData type argument for ApiClient.parseFromJson.
     * Failures are printed and yield null, and the id parameter plays no part.
     */
    @Override
    public ResultData<CreditGeneralBillOrder> parseNetworkResponse(String response, int id) {
        ResultData<CreditGeneralBillOrder> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<CreditGeneralBillOrder>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
