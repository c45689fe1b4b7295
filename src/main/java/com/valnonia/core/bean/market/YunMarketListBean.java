/*
 * Wraps the list of MarketItem entries that a market-list response returns. parseNetworkResponse
 * reads the response as a ResultData envelope around this bean, so the list sits inside that
 * envelope. Any exception while parsing is printed and turns into a null result.
 */
package com.valnonia.core.bean.market;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class YunMarketListBean implements IApiNetMode<YunMarketListBean> {
    private ArrayList<MarketItem> marketList;

    @Override
    public ResultData<YunMarketListBean> parseNetworkResponse(String response, int id) {
        ResultData<YunMarketListBean> resultData = null;
        try {
            resultData = (ResultData<YunMarketListBean>) ApiClient.parseFromJson(response, new TypeToken<ResultData<YunMarketListBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public ArrayList<MarketItem> getMarketList() {
        return marketList;
    }

    public void setMarketList(ArrayList<MarketItem> marketList) {
        this.marketList = marketList;
    }
}
