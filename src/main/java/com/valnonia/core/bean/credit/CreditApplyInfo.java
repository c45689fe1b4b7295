/*
 * Carries a credit application: the applicant's name, identity number and the URLs of the front
 * and back identity photos. It parses a response string into a ResultData of itself through
 * ApiClient, and its getters and setters only move the four strings in and out. Compared with
 * CreditApplyRecord, it has no status or refusal reason and is not Parcelable, so it cannot be
 * written into a Parcel as is.
 */
package com.valnonia.core.bean.credit;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class CreditApplyInfo implements IApiNetMode<CreditApplyInfo> {

    /**背面证件照(URL)*/
    private String backUserIdentity;
    /**正面证件照（URL）*/
    private String frontUserIdentity;
    /**证件号码*/
    private String userIdentity;
    /**申请人姓名*/
    private String userName;

    public String getBackUserIdentity() {
        return backUserIdentity;
    }

    public void setBackUserIdentity(String backUserIdentity) {
        this.backUserIdentity = backUserIdentity;
    }

    public String getFrontUserIdentity() {
        return frontUserIdentity;
    }

    public void setFrontUserIdentity(String frontUserIdentity) {
        this.frontUserIdentity = frontUserIdentity;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public ResultData<CreditApplyInfo> parseNetworkResponse(String response, int id) {
        ResultData<CreditApplyInfo> result = null;
        try {
            // The anonymous TypeToken subclass keeps ResultData<CreditApplyInfo> as a full generic
            // type for the parser.
            Type type = new TypeToken<ResultData<CreditApplyInfo>>() {
            }.getType();
            result = (ResultData<CreditApplyInfo>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            // Any failure, including a bad cast, is printed and the method returns null.
            e.printStackTrace();
        }
        return result;
    }
}
