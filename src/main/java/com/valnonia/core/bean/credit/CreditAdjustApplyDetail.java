/*
 * Describes one credit adjustment application and parses itself from a JSON response wrapped in
 * ResultData. The amounts and times are kept as strings exactly as received, and the class is
 * Serializable so an instance can be passed on whole.
 */
package com.valnonia.core.bean.credit;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.io.Serializable;

public class CreditAdjustApplyDetail implements IApiNetMode<CreditAdjustApplyDetail>, Serializable {
    private int status;
    private int type;
    private String initValue;
    private String newValue;
    private String createTime;
    private String auditTime;
    private String remark;
    private String changeValue;

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getInitValue() {
        return initValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getChangeValue() {
        return changeValue;
    }

    /**
     * Builds the generic ResultData type with an anonymous TypeToken subclass so the type argument
     * survives erasure, then delegates to ApiClient.parseFromJson. Any exception is printed and
     * swallowed, so callers get null on bad input and must check for it. The id argument is not
     * used.
     */
    @Override
    public ResultData<CreditAdjustApplyDetail> parseNetworkResponse(String response, int id) {
        ResultData<CreditAdjustApplyDetail> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<CreditAdjustApplyDetail>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
