/*
 * Describes one bank card, with a type code, bank description and card number, as read from the
 * server. parseNetworkResponse turns the raw JSON into a ResultData carrying a CardInfoDec, using
 * an anonymous TypeToken so the generic type survives erasure. Any parse exception is printed and
 * null is returned, so callers must check for null.
 */
package com.valnonia.pay.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

/**
 * 银行卡信息
 */
public class CardInfoDec implements IApiNetMode<CardInfoDec> {
    private int cardType;
    private String bankDescription;
    private String cardNo;

    @Override
    public ResultData<CardInfoDec> parseNetworkResponse(String response, int id) {
        ResultData<CardInfoDec> mode = null;
        try{
            mode = ApiClient.parseFromJson(response, new TypeToken<ResultData<CardInfoDec>>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return mode;
    }

    public int getCardType() {
        return cardType;
    }

    public String getBankDescription() {
        return bankDescription;
    }

    public String getCardNo() {
        return cardNo;
    }
}
