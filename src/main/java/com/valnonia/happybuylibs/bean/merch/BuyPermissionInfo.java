/*
 * Holds a permitted item count and a permitted amount, decoded from a server reply that is parsed
 * as a ResultData carrying this type.
 */
package com.valnonia.happybuylibs.bean.merch;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.lang.reflect.Type;

/**
 * 商品购买权限信息
 */
public class BuyPermissionInfo implements IApiNetMode<BuyPermissionInfo> {
    /**
     * 允许购买的商品数量
     */
    private long permitNum;
    /**
     * 允许购买使用额度
     */
    private double permitAmount;

    public long getPermitNum() {
        return permitNum;
    }

    public void setPermitNum(long permitNum) {
        this.permitNum = permitNum;
    }

    public double getPermitAmount() {
        return permitAmount;
    }

    public void setPermitAmount(double permitAmount) {
        this.permitAmount = permitAmount;
    }

    @Override
    public ResultData<BuyPermissionInfo> parseNetworkResponse(String response, int id) {
        // Parses the whole reply as ResultData<BuyPermissionInfo>, with the generic argument
        // captured by a Gson TypeToken. On any exception it prints the trace and returns null, so
        // callers must check for null. The id argument is not used.
        ResultData<BuyPermissionInfo> tData = null;
        try {
            Type type = new TypeToken<ResultData<BuyPermissionInfo>>() {
            }.getType();
            tData = (ResultData<BuyPermissionInfo>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tData;
    }
}
