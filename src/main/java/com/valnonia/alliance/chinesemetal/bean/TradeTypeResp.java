/*
 * Holds one category's id and name, and parses a JSON string straight into a TradeTypeResp with no
 * ResultData wrapper, unlike the other response beans here; a parse failure is printed and yields
 * null.
 */
package com.valnonia.alliance.chinesemetal.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

/**
 * 现货交易分类
 */
public class TradeTypeResp implements IApiNetListItemMode<TradeTypeResp> {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public TradeTypeResp parseNetworkResponse(String response, int id) {
        TradeTypeResp mode = null;
        try{
            mode = ApiClient.parseFromJson(response, new TypeToken<TradeTypeResp>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return mode;
    }
}
