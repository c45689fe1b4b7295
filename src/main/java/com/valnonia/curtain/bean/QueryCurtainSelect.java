/*
 * Carries a list of SelectType options from a server response and parses raw JSON text into
 * ResultData<QueryCurtainSelect> through ApiClient.
 */
package com.valnonia.curtain.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class QueryCurtainSelect implements IApiNetMode<QueryCurtainSelect>{
    /**
     * options is returned and stored as the same list object, with no filtering or copying, unlike
     * the status-filtered lists in RequestProcess.
     */
    private ArrayList<SelectType> options;

    public   ArrayList<SelectType > getOptions() {
        return options;
    }

    public void setOptions( ArrayList<SelectType > options) {
        this.options = options;
    }
    @Override
    public ResultData<QueryCurtainSelect> parseNetworkResponse(String response, int id) {
        // Stays null when parsing throws, since the exception is only printed; callers must handle
        // a null result.
        ResultData<QueryCurtainSelect> queryQuotationRespData = null;
        try {
            Type type = new TypeToken<ResultData<QueryCurtainSelect>>() {
            }.getType();
            queryQuotationRespData = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryQuotationRespData;
    }
}
