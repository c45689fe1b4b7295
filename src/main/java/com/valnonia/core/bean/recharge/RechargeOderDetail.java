/*
 * Holds one recharge order: soId, orderCode, orderStatus, rechargeAmount, giveMoney, money and
 * three times. parseNetworkResponse returns it inside a ResultData, or null after printing the
 * exception if parsing fails. Every field is read-only from outside.
 */
package com.valnonia.core.bean.recharge;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class RechargeOderDetail implements IApiNetMode<RechargeOderDetail> {
    private String soId;
    private int orderStatus;
    private double rechargeAmount;
    private double giveMoney;
    private String orderCode;
    private double money;
    /**
     * createTime is a long, while paymentTime and cancelTime are ints; each getter returns its
     * value exactly as stored.
     */
    private long createTime;
    private int paymentTime;
    private int cancelTime;

    public String getSoId() {
        return soId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public double getGiveMoney() {
        return giveMoney;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public double getMoney() {
        return money;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getPaymentTime() {
        return paymentTime;
    }

    public int getCancelTime() {
        return cancelTime;
    }

    /**
     * The anonymous TypeToken keeps the generic ResultData<RechargeOderDetail> type at run time
     * despite erasure, so the payload can be read as this class.
     */
    @Override
    public ResultData<RechargeOderDetail> parseNetworkResponse(String response, int id) {
        ResultData<RechargeOderDetail> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<RechargeOderDetail>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
