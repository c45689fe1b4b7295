/*
 * Wraps one MerchCommissionInfo in the commissionInfo field, so a response carrying the commission
 * object one level deeper parses into a ResultData of this type and is opened with
 * getCommissionInfo.
 */
package com.valnonia.merchdetail.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class MerchCommissionInfoTemp implements IApiNetMode<MerchCommissionInfoTemp> {

    MerchCommissionInfo commissionInfo;

    public MerchCommissionInfo getCommissionInfo() {
        return commissionInfo;
    }

    @Override
    public ResultData<MerchCommissionInfoTemp> parseNetworkResponse(String response, int id) {
        ResultData<MerchCommissionInfoTemp> resultData;
        try {
            Type type = new TypeToken<ResultData<MerchCommissionInfoTemp>>() {
            }.getType();
            // A parse failure returns null, so check the result for null before calling
            // getCommissionInfo.
            resultData = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
            resultData = null;
        }
        return resultData;
    }
}
