/*
 * Carries the details of a happy-buy service application and parses them from a response.
 * parseNetworkResponse hands the JSON to ApiClient.parseFromJson with a TypeToken for ResultData
 * of this class, so the filled object comes back inside a new ResultData, not in the instance that
 * was called. The reject reason, bd fields and isTask have only getters. name, mobile, adress and
 * location also have setters.
 */
package com.valnonia.core.bean.userAuth;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.io.Serializable;

public class HappyBuyServiceApplyDetail implements IApiNetMode<HappyBuyServiceApplyDetail>, Serializable {
    private int isTask;
    private String rejectReason;
    private String bdName;
    private String bdMobile;
    private String bdImg;
    private String name;
    private String mobile;
    private String adress;
    private String location;

    public int getIsTask() {
        return isTask;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getBdName() {
        return bdName;
    }

    public String getBdMobile() {
        return bdMobile;
    }

    public String getBdImg() {
        return bdImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public ResultData<HappyBuyServiceApplyDetail> parseNetworkResponse(String response, int id) {
        // Stays null when parsing throws, because the catch below only prints the stack trace. A
        // malformed response therefore gives callers null rather than an exception, and they must
        // check for it.
        ResultData<HappyBuyServiceApplyDetail> result = null;
        try {
            // The anonymous TypeToken subclass keeps the generic argument
            // ResultData<HappyBuyServiceApplyDetail> at runtime, which a class literal would lose
            // to erasure, so the nested object is built as this type.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<HappyBuyServiceApplyDetail>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
