/*
 * Holds a wallet's balance figures, an unpaid count and an order code, and turns a raw JSON
 * response string into a ResultData wrapping one of these. The parse method reads no instance
 * fields, so any instance, even an empty one, can serve as the parser, and the getters and setters
 * just expose the fields.
 */
package com.valnonia.core.bean.mwallt;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.lang.reflect.Type;

public class WalletMoney  implements  IApiNetMode<WalletMoney>{
    private double available;//"available": 230444,
    private double notAvailable;//"notAvailable": 75305
    private double total;//总余额
    int unpaidCount;//未支付数据数量
    String giftAmountOrderCode;//支付订单号
    /**
     * Returns null rather than throwing when parsing fails with any exception, after printing the
     * stack trace, so callers must check for null before reading the wrapped data.
     */
    @Override
    public ResultData<WalletMoney> parseNetworkResponse(String response, int requestType) {
        ResultData<WalletMoney> rd = null;
        try {
            // The anonymous TypeToken subclass keeps the full generic type
            // ResultData<WalletMoney>, which a plain class literal would lose to erasure, so the
            // inner object is built as WalletMoney.
            Type ThisType = new TypeToken<ResultData<WalletMoney>>() {
            }.getType();
            rd = ApiClient.parseFromJson(response, ThisType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rd;
    }

    public double getAvailable() {
        return available;
    }

    public void setAvailable(double available) {
        this.available = available;
    }

    public double getNotAvailable() {
        return notAvailable;
    }

    public void setNotAvailable(double notAvailable) {
        this.notAvailable = notAvailable;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public int getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(int unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public String getGiftAmountOrderCode() {
        return giftAmountOrderCode;
    }

    public void setGiftAmountOrderCode(String giftAmountOrderCode) {
        this.giftAmountOrderCode = giftAmountOrderCode;
    }
}
