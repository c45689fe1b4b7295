/*
 * Describes one payment option: whether it is available and why not, a balance, the gateway id,
 * the numeric type, its name, image, tip, whether it is the current choice and a card count.
 * Unlike the other parsed types here, parseNetworkResponse returns a PayType directly instead of a
 * ResultData wrapper, as the IApiNetListItemMode interface requires.
 */
package com.valnonia.pay.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

public class PayType implements IApiNetListItemMode<PayType> {


    /**
     * Public, so it can be written directly as well as through getYe/setYe; it is separate from
     * balance.
     */
    public double ye;
    public static final String PAYACCOUNT_000008 = "PAYACCOUNT_9019";
    public static final String PAYACCOUNT_000009 = "PAYACCOUNT_000009";
    /**
     * These int constants hold values 4 through 7; nothing in this class compares payType against
     * them.
     */
    public static final int PAY_YL_WEB = 5;
    public static final int PAY_ZH = 4;
    public static final int PAY_WX = 7;// 微信
    public static final int PAY_ZFB = 6;


    private boolean available;  //false不可用, true可用
    private double balance;
    private String unavailableReason;
    private int gatewayId;
    private int payType;
    private String payTypeName;
    private String imageUrl;
    private String payTip;
    private boolean current;
    private int cardNumbers;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getUnavailableReason() {
        return unavailableReason;
    }

    public void setUnavailableReason(String unavailableReason) {
        this.unavailableReason = unavailableReason;
    }

    public int getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(int gatewayId) {
        this.gatewayId = gatewayId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }


    public String getPayTip() {
        return payTip;
    }

    public void setPayTip(String payTip) {
        this.payTip = payTip;
    }

    public double getYe() {
        return ye;
    }

    public void setYe(double ye) {
        this.ye = ye;
    }

    public int getCardNumbers() {
        return cardNumbers;
    }

    public void setCardNumbers(int cardNumbers) {
        this.cardNumbers = cardNumbers;
    }

    /**
     * Parses the reply straight into a PayType with no ResultData envelope. Any exception is
     * printed and null is returned, so callers must null-check.
     */
    @Override
    public PayType parseNetworkResponse(String response, int id) {
        PayType ret;
        try {
            ret = ApiClient.parseFromJson(response, new TypeToken<PayType>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }
}
