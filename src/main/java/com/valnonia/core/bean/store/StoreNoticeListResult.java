/*
 * Holds one page of store notice data decoded from a server JSON reply: two lists of
 * StoreNoticeInfo, a status code and paging values. parseNetworkResponse turns the raw reply text
 * into a ResultData wrapping a fresh instance of this class. The instance it is called on is left
 * unchanged.
 */
package com.valnonia.core.bean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class StoreNoticeListResult implements IApiNetMode<StoreNoticeListResult> {

    /**
     * Two separate lists of the same element type, each with its own getter and setter; a caller
     * must read each one on its own.
     */
    private ArrayList<StoreNoticeInfo> livelist;
    private ArrayList<StoreNoticeInfo> historylist;
    private int status;
    private int pageSize;
    private int currentPage;

    public ArrayList<StoreNoticeInfo> getLivelist() {
        return livelist;
    }

    public void setLivelist(ArrayList<StoreNoticeInfo> livelist) {
        this.livelist = livelist;
    }

    public ArrayList<StoreNoticeInfo> getHistorylist() {
        return historylist;
    }

    public void setHistorylist(ArrayList<StoreNoticeInfo> historylist) {
        this.historylist = historylist;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public ResultData<StoreNoticeListResult> parseNetworkResponse(String response, int integer) {
        ResultData<StoreNoticeListResult> result=null;
        try {
            // The anonymous TypeToken subclass keeps the full generic type
            // ResultData<StoreNoticeListResult>, which erasure would otherwise lose, so the parser
            // is told the nested payload type. Any exception is printed and null is returned, so
            // callers must check for null.
            result=ApiClient.parseFromJson(response,new TypeToken<ResultData<StoreNoticeListResult>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
