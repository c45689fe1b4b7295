/*
 * Gathers a user's seller flag, overall certification status, stall type and three separate
 * authorisation results into one object that a JSON response string parses into. It is
 * Serializable, and because each nested AuthBean is Serializable too, the whole object graph can
 * be written with Java serialization.
 */
package com.valnonia.core.bean.openstore;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.io.Serializable;
import java.lang.reflect.Type;

public class AllAuthStateInfo implements Serializable,IApiNetMode<AllAuthStateInfo>{

    private int isSeller;
    private int certifyStatus;

    /**
     * These three references are null until set, so check them before calling getAuthStatus or
     * getAuthDescribe.
     */
    private AuthBean realNameAuth;
    private int stallType;
    private AuthBean stallAuth;
    private AuthBean settleAuth;

    public int getIsSeller() {
        return isSeller;
    }

    public void setIsSeller(int isSeller) {
        this.isSeller = isSeller;
    }

    public int getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(int certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public AuthBean getRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(AuthBean realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    public int getStallType() {
        return stallType;
    }

    public void setStallType(int stallType) {
        this.stallType = stallType;
    }

    public AuthBean getStallAuth() {
        return stallAuth;
    }

    public void setStallAuth(AuthBean stallAuth) {
        this.stallAuth = stallAuth;
    }

    public AuthBean getSettleAuth() {
        return settleAuth;
    }

    public void setSettleAuth(AuthBean settleAuth) {
        this.settleAuth = settleAuth;
    }

    /**
     * Returns null instead of throwing if parsing fails with any exception, after printing the
     * stack trace.
     */
    @Override
    public ResultData<AllAuthStateInfo> parseNetworkResponse(String response, int requestType) {
        ResultData<AllAuthStateInfo> rd = null;
        try {
            // The TypeToken subclass keeps the nested generic type, so the parser builds the inner
            // AllAuthStateInfo and not just the outer ResultData.
            Type ThisType = new TypeToken<ResultData<AllAuthStateInfo>>() {
            }.getType();
            rd = ApiClient.parseFromJson(response, ThisType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rd;

    }
}
