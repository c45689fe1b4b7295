/*
 * Holds a campus agent's combined verification state as decoded from a server reply: a seller flag
 * and a review status as data-dictionary codes, a stall type, and one AuthBean each for the
 * real-name, stall and settlement checks. parseNetworkResponse turns the raw JSON body into a
 * ResultData envelope wrapping one instance, which callers then read through the getters.
 */
package com.valnonia.core.bean.campusAgent;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.openstore.AuthBean;

/**
 * 校园代理 三个认证汇总信息
 */

public class CampusAllAuthStateInfo implements IApiNetMode<CampusAllAuthStateInfo> {

    /**
     * 0,是;1,否(数据字典标识)
     */
    private int isSeller;
    /**
     * 0,待处理;1,已认证;2,已拒绝(数据字典标识)
     */
    private int certifyStatus;
    /**
     * 实名认证信息
     */
    private AuthBean realNameAuth;
    /**
     * 摊位信息
     */
    private AuthBean stallAuth;
    /**
     * 结算信息
     */
    private AuthBean settleAuth;
    /**
     * 摊位类型
     */
    private int stallType;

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

    @Override
    public ResultData<CampusAllAuthStateInfo> parseNetworkResponse(String response, int id) {
        // Starts as null so that a failed parse returns null rather than a partial object. Callers
        // must check for null, since the exception is only printed and never rethrown.
        ResultData<CampusAllAuthStateInfo> result = null;
        try {
            // The anonymous TypeToken subclass keeps the full generic type
            // ResultData<CampusAllAuthStateInfo> at runtime, which erasure would otherwise drop.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<CampusAllAuthStateInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
