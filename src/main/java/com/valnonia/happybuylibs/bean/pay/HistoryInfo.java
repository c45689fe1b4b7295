/*
 * Holds the prize text and receive time of one earlier win, and parses one such entry from JSON
 * through ApiClient.parseFromJson.
 */
package com.valnonia.happybuylibs.bean.pay;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

/**
 * One lottery prize won earlier; receiveTime is in milliseconds.
 */
public class HistoryInfo implements IApiNetListItemMode<HistoryInfo> {
    private String prizeInfo;
    /**
     * Kept as a String, so a caller must convert it to a number before treating it as
     * milliseconds.
     */
    private String receiveTime;

    public String getPrizeInfo() {
        return prizeInfo;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    @Override
    public HistoryInfo parseNetworkResponse(String data, int statusCode) {
        HistoryInfo obj = null;
        try {
            // statusCode is not used, and a parse failure prints the stack trace and returns null.
            obj = ApiClient.parseFromJson(data, new TypeToken<HistoryInfo>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
