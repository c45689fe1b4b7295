/*
 * Response model for one employee's details: creation time, status, name, phone number and the
 * permission packages held. parseNetworkResponse fills all of these from the JSON inside a
 * ResultData wrapper. Its package list uses EmployeeAuthorityBean, not the EmployeeRightPackage
 * type returned by the full package listing.
 */
package com.valnonia.core.moduleBean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.List;

public class EmployeeDetail implements IApiNetMode<EmployeeDetail> {
    private long createTime;
    private List<EmployeeAuthorityBean> rightPkgList;
    /**
     * Raw status code only; unlike EmployeeBean, there is no description string stored with it.
     */
    private int status;
    private String storeMemberName;
    private String storeMemberTelmum;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<EmployeeAuthorityBean> getRightPkgList() {
        return rightPkgList;
    }

    public void setRightPkgList(List<EmployeeAuthorityBean> rightPkgList) {
        this.rightPkgList = rightPkgList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStoreMemberName() {
        return storeMemberName;
    }

    public void setStoreMemberName(String storeMemberName) {
        this.storeMemberName = storeMemberName;
    }

    public String getStoreMemberTelmum() {
        return storeMemberTelmum;
    }

    public void setStoreMemberTelmum(String storeMemberTelmum) {
        this.storeMemberTelmum = storeMemberTelmum;
    }



    @Override
    public ResultData<EmployeeDetail> parseNetworkResponse(String response, int errorCode) {
        // Null on any parse failure, because the catch only prints the stack trace.
        ResultData<EmployeeDetail> result = null;
        try {
            result = (ResultData<EmployeeDetail>) ApiClient.parseFromJson(response, new TypeToken<ResultData<EmployeeDetail>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
