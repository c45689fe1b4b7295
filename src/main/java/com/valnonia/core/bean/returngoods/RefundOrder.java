/*
 * Holds one entry of a refund list: soRefundId, soRefundCode, status, customerPhone, stallsName,
 * totalMoney and applyTime, which is kept as a String. parseNetworkResponse parses the response
 * directly into this type. On any exception it prints the trace and returns null.
 */
package com.valnonia.core.bean.returngoods;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class RefundOrder implements IApiNetListItemMode<RefundOrder> {
    private String soRefundId;
    private String soRefundCode;
    private int status;
    private String customerPhone;
    private String stallsName;
    private double totalMoney;
    private String applyTime;

    public String getSoRefundId() {
        return soRefundId;
    }

    public String getSoRefundCode() {
        return soRefundCode;
    }

    public int getStatus() {
        return status;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getStallsName() {
        return stallsName;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public String getApplyTime() {
        return applyTime;
    }

    @Override
    public RefundOrder parseNetworkResponse(String response, int id) {
        RefundOrder item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<RefundOrder>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
