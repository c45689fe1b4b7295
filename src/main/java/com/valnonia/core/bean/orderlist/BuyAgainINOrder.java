/*
 * Wraps the single boolean result of an order request and turns a JSON response string into a
 * ResultData holding this type, through ApiClient and a Gson TypeToken.
 */
package com.valnonia.core.bean.orderlist;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class BuyAgainINOrder implements IApiNetMode<BuyAgainINOrder>{


    boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @Override
    public ResultData<BuyAgainINOrder> parseNetworkResponse(String data, int code) {
        ResultData<BuyAgainINOrder> buyAgainINOrderResultData = null;
        try {
            // The anonymous TypeToken keeps the generic argument; any exception is printed and
            // null returned, and the code parameter is ignored.
            buyAgainINOrderResultData = ApiClient.parseFromJson(data,
                    new TypeToken<ResultData<BuyAgainINOrder>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buyAgainINOrderResultData;

    }
}
