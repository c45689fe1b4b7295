/*
 * Holds one bound bank card from a list: id, availability flag, card type, bank name, number and
 * display assets (logo URL, background color and image). Unlike the other reply beans, it
 * implements IApiNetListItemMode and parses the reply directly into a MyBankCard, with no
 * ResultData wrapper. A parse failure prints the stack trace and returns null.
 */
package com.valnonia.pay.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

/**
 * 已绑定的银行卡
 */
public class MyBankCard implements IApiNetListItemMode<MyBankCard> {
    private long id;
    private int available;
    private int cardType;
    private String bankName;
    private String cardNo;
    private String logoUrl;
    private String backgroundColor;
    private String backgroundUrl;

    @Override
    public MyBankCard parseNetworkResponse(String response, int id) {
        MyBankCard mode = null;
        try{
            mode = ApiClient.parseFromJson(response, new TypeToken<MyBankCard>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return mode;
    }

    public long getId() {
        return id;
    }

    public int getAvailable() {
        return available;
    }

    public int getCardType() {
        return cardType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }
}
