/*
 * Reads a single int flag from a ResultData-wrapped JSON reply.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class MobileOccupyResp implements IApiNetMode<MobileOccupyResp> {
    /**
     * Gives the flag value 1 a name. This class only defines it and never compares against it.
     */
    public static final int YES = 1;
    /**
     * Stays 0 when the key is absent, which differs from YES.
     */
    private int isUseFlag;

    public int getIsUseFlag() {
        return isUseFlag;
    }

    public void setIsUseFlag(int isUseFlag) {
        this.isUseFlag = isUseFlag;
    }

    @Override
    public ResultData<MobileOccupyResp> parseNetworkResponse(String response, int errorCode) {
        ResultData<MobileOccupyResp> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<MobileOccupyResp>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
