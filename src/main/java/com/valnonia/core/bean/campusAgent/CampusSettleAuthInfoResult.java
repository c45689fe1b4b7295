/*
 * Carries the review of a campus agent's settlement verification, a status code plus the
 * settlement details, and decodes it from a server reply wrapped in ResultData.
 */
package com.valnonia.core.bean.campusAgent;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

/**
 * 校园代理  结算认证信息
 */

public class CampusSettleAuthInfoResult implements IApiNetMode<CampusSettleAuthInfoResult> {

    //0,待处理;1,已认证;2,已拒绝(数据字典标识)
    private int settlementStatus;
    private CampusSettleAuthInfo settlementInfo;

    public int getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(int settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public CampusSettleAuthInfo getSettlementInfo() {
        return settlementInfo;
    }

    public void setSettlementInfo(CampusSettleAuthInfo settlementInfo) {
        this.settlementInfo = settlementInfo;
    }

    @Override
    public ResultData<CampusSettleAuthInfoResult> parseNetworkResponse(String response, int id) {
        // Null is returned when parsing throws. The stack trace is printed, and the id argument is
        // not used.
        ResultData<CampusSettleAuthInfoResult> result = null;
        try {
            // The envelope type must name this class so that the data field is built as a
            // CampusSettleAuthInfoResult.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<CampusSettleAuthInfoResult>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
