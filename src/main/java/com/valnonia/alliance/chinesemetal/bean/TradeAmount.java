/*
 * Holds a trade total, a URL and a list of ad items, and turns a JSON response into a ResultData
 * wrapping this type. Any exception while parsing is printed and swallowed, so callers get null
 * rather than an exception.
 */
package com.valnonia.alliance.chinesemetal.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.moduleBean.cms.home.AdItemBean;

import java.util.ArrayList;

public class TradeAmount implements IApiNetMode<TradeAmount> {
    private long totalAmount;
    private String url;

    private ArrayList<AdItemBean> tradeUrlList;

    public ArrayList<AdItemBean> getTradeUrlList() {
        return tradeUrlList;
    }

    public void setTradeUrlList(ArrayList<AdItemBean> tradeUrlList) {
        this.tradeUrlList = tradeUrlList;
    }

    @Override
    public ResultData<TradeAmount> parseNetworkResponse(String response, int id) {
        ResultData<TradeAmount> mode = null;
        try{
            // The anonymous TypeToken subclass keeps the full generic type ResultData<TradeAmount>
            // at runtime, so Gson can build the nested object.
            mode = ApiClient.parseFromJson(response, new TypeToken<ResultData<TradeAmount>>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return mode;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
