/*
 * Holds a list of report entries decoded from a JSON server reply. parseNetworkResponse hands the
 * whole reply to ApiClient.parseFromJson with the wrapper type ResultData<TradeReportsResp>, so
 * the reply must carry this object inside that wrapper. The reports are then read through
 * getReportList and the getters of Report.
 */
package com.valnonia.alliance.chinesemetal.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情报表列表
 */
public class TradeReportsResp implements IApiNetMode<TradeReportsResp> {
    private ArrayList<Report> reportList;

    public ArrayList<Report> getReportList() {
        return reportList;
    }

    @Override
    public ResultData<TradeReportsResp> parseNetworkResponse(String response, int id) {
        ResultData<TradeReportsResp> mode = null;
        // Any parse failure is caught and its stack trace printed, so the caller gets null instead
        // of an exception and must check for it.
        try{
            mode = ApiClient.parseFromJson(response, new TypeToken<ResultData<TradeReportsResp>>() {
            }.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return mode;
    }

    /**
     * One report entry; the shown code has no setters, so its fields get values only from parsing.
     */
    public static class Report {
        private String indicatorName;
        private String unit;
        private String typeText;
        private List<String> xList;
        private List<String> yList;
        private List<String> dataList;

        public String getIndicatorName() {
            return indicatorName;
        }

        public String getUnit() {
            return unit;
        }

        public String getTypeText() {
            return typeText;
        }

        public List<String> getxList() {
            return xList;
        }

        public List<String> getyList() {
            return yList;
        }

        public List<String> getDataList() {
            return dataList;
        }
    }
}
