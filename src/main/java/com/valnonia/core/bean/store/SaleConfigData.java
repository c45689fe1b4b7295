/*
 * Holds four int settings (newProdDays, mixSaleProdNum, totalAmount and totalNum) read from a
 * ResultData-wrapped JSON reply. Parsing passes a Gson TypeToken type and the text to
 * ApiClient.parseFromJson.
 */
package com.valnonia.core.bean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class SaleConfigData implements IApiNetMode<SaleConfigData> {
    private int newProdDays;
    private int mixSaleProdNum;
    /**
     * Unlike ExemptionPostageAmountData, totalAmount here is an int and holds no fractional part.
     */
    private int totalAmount;
    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    private int totalNum;

    public int getNewProdDays() {
        return newProdDays;
    }

    public void setNewProdDays(int newProdDays) {
        this.newProdDays = newProdDays;
    }

    public int getMixSaleProdNum() {
        return mixSaleProdNum;
    }

    public void setMixSaleProdNum(int mixSaleProdNum) {
        this.mixSaleProdNum = mixSaleProdNum;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * The explicit super() is what Java would insert anyway; no setup follows, so every setting
     * starts at 0 until set.
     */
    public SaleConfigData() {
        super();

    }

    @Override
    public ResultData<SaleConfigData> parseNetworkResponse(String response, int id) {
        ResultData<SaleConfigData> data = null;
        try {
            Type dataType = new TypeToken<ResultData<SaleConfigData>>() {}.getType();
            data = ApiClient.parseFromJson(response, dataType);
        } catch (Exception e) { e.printStackTrace();}
        return data;
    }
}
