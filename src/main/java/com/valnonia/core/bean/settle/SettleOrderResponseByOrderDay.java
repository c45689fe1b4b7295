/*
 * Holds a page of SettleOrderDay records with page and size counters and three settlement amounts
 * (total, pending and settled). parseNetworkResponse builds a ResultData of this class from a raw
 * JSON response by handing a Gson type token to ApiClient.parseFromJson.
 */
package com.valnonia.core.bean.settle;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SettleOrderResponseByOrderDay implements IApiNetMode<SettleOrderResponseByOrderDay> {

    /**
     * 总结算金额
     */
    private double needSettleTotalAmount;
    /**
     * 待结算金额
     */
    private double waitSettleAmount;
    /**
     * 已经结算金额
     */
    private double hasSettleAmount;

    /**
     * Stored as received; this class does not check the list's size against page or totalSize.
     */
    private int page;

    private int totalSize;

    /**
     * Null until set; getList returns this stored list itself rather than a copy.
     */
    private ArrayList<SettleOrderDay> list;

    @Override
    public ResultData<SettleOrderResponseByOrderDay> parseNetworkResponse(String response, int id) {
        // Stays null when parsing throws, because the catch only prints the exception, so callers
        // must check the result for null.
        ResultData<SettleOrderResponseByOrderDay> bd =null;
        try {
            Type type = new TypeToken<ResultData<SettleOrderResponseByOrderDay>>() {}.getType();
            bd = (ResultData)ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bd;
    }

    public double getNeedSettleTotalAmount() {
        return needSettleTotalAmount;
    }

    public void setNeedSettleTotalAmount(double needSettleTotalAmount) {
        this.needSettleTotalAmount = needSettleTotalAmount;
    }

    public double getWaitSettleAmount() {
        return waitSettleAmount;
    }

    public void setWaitSettleAmount(double waitSettleAmount) {
        this.waitSettleAmount = waitSettleAmount;
    }

    public double getHasSettleAmount() {
        return hasSettleAmount;
    }

    public void setHasSettleAmount(double hasSettleAmount) {
        this.hasSettleAmount = hasSettleAmount;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public ArrayList<SettleOrderDay> getList() {
        return list;
    }

    public void setList(ArrayList<SettleOrderDay> list) {
        this.list = list;
    }
}
