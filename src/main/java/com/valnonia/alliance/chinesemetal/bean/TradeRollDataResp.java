/*
 * Carries a list of strings from a response; parseNetworkResponse ignores this instance, decodes
 * the JSON into ResultData<TradeRollDataResp>, prints any exception and then returns null, so
 * callers must check for null.
 */
package com.valnonia.alliance.chinesemetal.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.util.List;

/**
 * 现货交易轮播文字
 */
public class TradeRollDataResp implements IApiNetMode<TradeRollDataResp> {
    private List<String> infoList;

    public List<String> getInfoList() {
        return infoList;
    }

    @Override
    public ResultData<TradeRollDataResp> parseNetworkResponse(String response, int id) {
        ResultData<TradeRollDataResp> mode = null;
        try{
            mode = ApiClient.parseFromJson(response, new TypeToken<ResultData<TradeRollDataResp>>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return mode;
    }
}
