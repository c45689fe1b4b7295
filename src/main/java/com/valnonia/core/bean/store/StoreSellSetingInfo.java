/*
 * Holds store selling settings decoded from a server reply: a list of DayInfos choices plus
 * numeric defaults for counts, days and an amount. Only parseNetworkResponse does any work. It
 * turns reply text into a ResultData wrapping a new instance; the accessors just store and return
 * fields.
 */
package com.valnonia.core.bean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class StoreSellSetingInfo implements IApiNetMode<StoreSellSetingInfo> {
    private ArrayList<DayInfos> freshProdDaysCanSel;//生鲜拍场时间
    /**
     * Counts and day values are long while totalAmount is double, so only the amount can carry a
     * fractional part.
     */
    private long mixSaleProdNum;//系统默认
    private long newProdDays;//新品保护默认
    private double totalAmount;//集采，拼团，拍场规定金额默认
    private long totalNum;//集采，拼团，拍场规定商品采购默认

    @Override
    public ResultData<StoreSellSetingInfo> parseNetworkResponse(String response, int ret) {
        ResultData<StoreSellSetingInfo> result=null;
        // Any exception thrown while parsing is caught and printed, and the method returns null
        // instead of a partial result. A null return is the only sign a caller gets of a failed
        // parse.
        try {
            result= ApiClient.parseFromJson(response,new TypeToken<ResultData<StoreSellSetingInfo>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public ArrayList<DayInfos> getFreshProdDaysCanSel() {
        return freshProdDaysCanSel;
    }

    public void setFreshProdDaysCanSel(ArrayList<DayInfos> freshProdDaysCanSel) {
        this.freshProdDaysCanSel = freshProdDaysCanSel;
    }

    public long getMixSaleProdNum() {
        return mixSaleProdNum;
    }

    public void setMixSaleProdNum(long mixSaleProdNum) {
        this.mixSaleProdNum = mixSaleProdNum;
    }

    public long getNewProdDays() {
        return newProdDays;
    }

    public void setNewProdDays(long newProdDays) {
        this.newProdDays = newProdDays;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }
}
