/*
 * Response model for the full list of permission packages that can be given to an employee:
 * parseNetworkResponse turns the raw JSON into a ResultData wrapping this bean, and its
 * rightPkgList then holds EmployeeRightPackage items.
 */
package com.valnonia.core.moduleBean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class EmployeeAllAuthorityBean implements  IApiNetMode<EmployeeAllAuthorityBean> {

    private ArrayList<EmployeeRightPackage> rightPkgList;

    public ArrayList<EmployeeRightPackage> getRightPkgList() {
        return rightPkgList;
    }

    public void setRightPkgList(ArrayList<EmployeeRightPackage> rightPkgList) {
        this.rightPkgList = rightPkgList;
    }

    @Override
    public ResultData<EmployeeAllAuthorityBean> parseNetworkResponse(String response, int errorCode) {
        // Stays null if parsing or the cast throws, so callers get null instead of an exception
        // and must check for it before reading the data.
        ResultData<EmployeeAllAuthorityBean> result = null;
        try {
            result = (ResultData<EmployeeAllAuthorityBean>) ApiClient.parseFromJson(response, new TypeToken<ResultData<EmployeeAllAuthorityBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
