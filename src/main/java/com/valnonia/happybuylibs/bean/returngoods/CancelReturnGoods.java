/*
 * Carries an audit reason and an audit time, and parses a JSON string into a ResultData wrapping
 * this type. If anything in the parse throws, it prints the stack trace and returns null.
 */
package com.valnonia.happybuylibs.bean.returngoods;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class CancelReturnGoods implements IApiNetMode<CancelReturnGoods> {

    private String auditReason;
    /**
     * Stored as a raw long; an unset value reads as 0, and nothing here converts it to a date.
     */
    private long grfAuditTime;

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public long getGrfAuditTime() {
        return grfAuditTime;
    }

    public void setGrfAuditTime(long grfAuditTime) {
        this.grfAuditTime = grfAuditTime;
    }

    @Override
    public ResultData<CancelReturnGoods> parseNetworkResponse(String response, int id) {
        ResultData<CancelReturnGoods> data = null;
        try {
            // The anonymous TypeToken subclass preserves the generic ResultData<CancelReturnGoods>
            // type that the parser needs at runtime.
            data = (ResultData<CancelReturnGoods>) ApiClient.parseFromJson(response,
                    new TypeToken<ResultData<CancelReturnGoods>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }
}
