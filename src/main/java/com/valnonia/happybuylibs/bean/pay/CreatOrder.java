/*
 * Carries order data (creation time, numeric id, order code, product name, payment method and
 * total amount) behind plain getters and setters. parseNetworkResponse turns a raw JSON response
 * string into a ResultData that wraps this type. When parsing or the cast throws, it prints the
 * stack trace and returns null, so callers must check for null before using the result.
 */
package com.valnonia.happybuylibs.bean.pay;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class CreatOrder implements IApiNetMode<CreatOrder> {
    /**
     * Stored as a raw long; nothing in this class converts it to a date or checks its range.
     */
    private long createTime;
    private long orderId;
    //订单编号
    private String soCode;
    //商品名称
    private String productName;
    //支付方式
    private int orderPaymentMethod;

    private double totalMoney;

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * 订单的创建时间
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * This int overload widens its argument into the same long field as the long overload above,
     * so setOrderId(5) and setOrderId(5L) store the same value; the argument's static type decides
     * which overload runs.
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getSoCode() {
        return soCode;
    }

    public void setSoCode(String soCode) {
        this.soCode = soCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getOrderPaymentMethod() {
        return orderPaymentMethod;
    }

    public void setOrderPaymentMethod(int orderPaymentMethod) {
        this.orderPaymentMethod = orderPaymentMethod;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public ResultData<CreatOrder> parseNetworkResponse(String response, int id) {
        ResultData<CreatOrder> data = null;
        try {
            // The anonymous TypeToken subclass keeps the full generic type ResultData<CreatOrder>
            // at runtime, which a plain class literal would lose to erasure.
            data = (ResultData<CreatOrder>) ApiClient.parseFromJson(response, new TypeToken<ResultData<CreatOrder>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }
}
