/*
 * Carries a link, a card count, a prize flag and prize text, and parses a JSON response into a
 * ResultData wrapping this type; on any exception during parsing it prints the error and returns
 * null.
 */
package com.valnonia.happybuylibs.bean.pay;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class LotteryInfo implements IApiNetMode<LotteryInfo> {
    private String linkUrl;
    private int cardNum;
    /**
     * Kept as a String rather than a boolean, so callers compare its text instead of testing it
     * directly; it is null until set or parsed.
     */
    private String isPrize;
    private String prizeInfo;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public String getIsPrize() {
        return isPrize;
    }

    public void setIsPrize(String isPrize) {
        this.isPrize = isPrize;
    }

    public String getPrizeInfo() {
        return prizeInfo;
    }

    public void setPrizeInfo(String prizeInfo) {
        this.prizeInfo = prizeInfo;
    }

    @Override
    public ResultData<LotteryInfo> parseNetworkResponse(String response, int id) {
        ResultData<LotteryInfo> data = null;
        try {
            // As in the other IApiNetMode beans, any exception here, including a failed cast, ends
            // in a null result rather than propagating to the caller.
            data = (ResultData<LotteryInfo>) ApiClient.parseFromJson(response, new TypeToken<ResultData<LotteryInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }
}
