/*
 * Describes one wallet recharge record and parses a single record from JSON. A record has a long
 * creation time, a double recharge amount, integer giveMoney and order status values, and an order
 * code.
 */
package com.valnonia.core.bean.mwallt;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class WalltRechargeRecord implements IApiNetListItemMode<WalltRechargeRecord> {
    private long createTime;
    /**
     * rechargeAmount is a double while giveMoney is an int, so a given amount with a fractional
     * part cannot be held.
     */
    private double rechargeAmount;
    private int giveMoney;
    private int orderStatus;
    private String orderCode;

    public long getCreateTime() {
        return createTime;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public int getGiveMoney() {
        return giveMoney;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    @Override
    public WalltRechargeRecord parseNetworkResponse(String response, int id) {
        WalltRechargeRecord item = null;
        try {
            // The TypeToken subclass fixes the target type. Parse failures print the trace and
            // return null.
            item = ApiClient.parseFromJson(response, new TypeToken<WalltRechargeRecord>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
