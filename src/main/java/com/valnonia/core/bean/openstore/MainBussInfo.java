/*
 * Holds two lists returned together, the current main businesses and the available business types,
 * and parses a JSON response string into a ResultData wrapping them. The doc comment above the
 * fields shows one sample element of each list.
 */
package com.valnonia.core.bean.openstore;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainBussInfo  implements IApiNetMode<MainBussInfo>{


    /**
     * businesses : [{"businessId":"20d057fc",
     * "businessType":1,
     * "businessName":"测试主营业务名称",
     * "sequence":0}]
     * businessTypes : [{"businessTypeId":1,
     * "businessTypeName":"大家电销售",
     * "sequence":1,
     * "isChecked":0}]
     */

    private ArrayList<MainBussObj> businesses;
    /**
     * Either list stays null until set, so callers should guard for null as well as for empty.
     */
    private ArrayList<MainBussOptObj> businessTypes;


    @Override
    public ResultData<MainBussInfo> parseNetworkResponse(String response, int requestType) {
        ResultData<MainBussInfo> rd = null;
        try {
            Type ThisType = new TypeToken<ResultData<MainBussInfo>>() {
            }.getType();
            rd = ApiClient.parseFromJson(response, ThisType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rd;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object;
     * the same holds for getBusinessTypes.
     */
    public ArrayList<MainBussObj> getBusinesses() {
        return businesses;
    }

    public void setBusinesses(ArrayList<MainBussObj> businesses) {
        this.businesses = businesses;
    }

    public ArrayList<MainBussOptObj> getBusinessTypes() {
        return businessTypes;
    }

    public void setBusinessTypes(ArrayList<MainBussOptObj> businessTypes) {
        this.businessTypes = businessTypes;
    }

}
