/*
 * Wraps a list of NewsTitelDec rows and parses a JSON string into ResultData<NewNewsTitelBean>
 * through ApiClient.parseFromJson. It prints the stack trace and returns null on any parsing
 * exception.
 */
package com.valnonia.core.moduleBean.cms.common;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * valnonia list
 */
public class NewNewsTitelBean implements IApiNetMode<NewNewsTitelBean> {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private ArrayList<NewsTitelDec> rows;

    public ArrayList<NewsTitelDec> getRows() {
        return rows;
    }

    public void setRows(ArrayList<NewsTitelDec> rows) {
        this.rows = rows;
    }

    @Override
    public ResultData<NewNewsTitelBean> parseNetworkResponse(String s, int i){
        ResultData<NewNewsTitelBean> result = null;
        try {
            // The anonymous TypeToken subclass keeps the generic argument that a class literal
            // would erase.
            Type listType = new TypeToken<ResultData<NewNewsTitelBean>>() {
            }.getType();

            result = ApiClient.parseFromJson(s, listType);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return result;
    }

}
