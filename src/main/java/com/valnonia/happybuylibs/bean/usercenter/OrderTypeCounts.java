/*
 * Bean pairing an order status with an order count. It builds instances of itself from JSON in the
 * same way as the coupon bean.
 */
package com.valnonia.happybuylibs.bean.usercenter;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

/**
 * 实体类
 */

public class OrderTypeCounts implements IApiNetListItemMode<OrderTypeCounts> {
    /**
     * Status code as parsed from the JSON; total is the count that goes with it.
     */
    private int orderStatus;
    private int total;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public OrderTypeCounts parseNetworkResponse(String data, int errorNo) {

        OrderTypeCounts obj = null;
        // Returns a fresh instance, not this. errorNo is unused, and a failed parse prints the
        // stack trace and returns null.
        try {
            obj = ApiClient.parseFromJson(data, new TypeToken<OrderTypeCounts>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
