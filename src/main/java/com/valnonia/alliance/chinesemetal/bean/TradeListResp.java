/*
 * Describes one spot-trade list item by adding status constants and JSON parsing to SpotTrade.
 * Unlike the beans wrapped in ResultData, parseNetworkResponse decodes the response straight into
 * a TradeListResp. A parsing exception is printed and the method returns null.
 */
package com.valnonia.alliance.chinesemetal.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.moduleBean.cms.zjw.SpotTrade;

/**
 * 现货交易信息列表返回
 */
public class TradeListResp extends SpotTrade implements IApiNetListItemMode<TradeListResp> {
    /**
     * Status values are strings, so compare them with equals rather than ==.
     */
    public static final String APPLY = "1";     //申请中
    public static final String TRADING = "2";   //交易中
    public static final String SOLD = "3";      //已售出
    public static final String CLOSED = "12";   //已关闭

    @Override
    public TradeListResp parseNetworkResponse(String response, int id) {
        TradeListResp mode = null;
        try{
            mode = ApiClient.parseFromJson(response, new TypeToken<TradeListResp>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return mode;
    }
}
