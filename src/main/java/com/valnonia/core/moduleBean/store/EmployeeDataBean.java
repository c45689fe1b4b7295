/*
 * Response model for the clerk list: parseNetworkResponse decodes the JSON into a ResultData
 * wrapping this bean, and its clerkList holds EmployeeBean entries.
 */
package com.valnonia.core.moduleBean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

/**
 * 类说明：员工列表实体
 */

public class EmployeeDataBean implements IApiNetMode<EmployeeDataBean> {

    private ArrayList<EmployeeBean> clerkList;

    public ArrayList<EmployeeBean> getClerkList() {
        return clerkList;
    }

    public void setClerkList(ArrayList<EmployeeBean> clerkList) {
        this.clerkList = clerkList;
    }

    @Override
    public ResultData<EmployeeDataBean> parseNetworkResponse(String response, int errorCode) {
        // Returned as null when the JSON cannot be parsed or cast; the exception is only printed.
        ResultData<EmployeeDataBean> result = null;
        try {
            result = (ResultData<EmployeeDataBean>) ApiClient.parseFromJson(response, new TypeToken<ResultData<EmployeeDataBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
