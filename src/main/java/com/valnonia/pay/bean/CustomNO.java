/*
 * Holds a member id and a timestamp parsed from a JSON reply into a ResultData of this type. The
 * accessors getTime and setTime read and write the field timeStamp.
 */
package com.valnonia.pay.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class CustomNO implements IApiNetMode<CustomNO> {
    private long memberId;
    private long timeStamp;

    /**
     * Returns null on any parse exception after printing it; both longs default to 0 when absent.
     */
    @Override
    public ResultData<CustomNO> parseNetworkResponse(String response, int id) {
        ResultData<CustomNO> ret;
        try {
            ret = ApiClient.parseFromJson(response, new TypeToken<ResultData<CustomNO>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getTime() {
        return timeStamp;
    }

    public void setTime(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
