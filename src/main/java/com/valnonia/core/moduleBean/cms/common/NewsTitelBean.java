/*
 * Holds a list of NewsTitelDec rows and parses a JSON response into ResultData<NewsTitelBean>
 * through ApiClient.parseFromJson, using a TypeToken so the generic type survives erasure.
 */
package com.valnonia.core.moduleBean.cms.common;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

/**
 * 新闻标题Bean
 */
public class NewsTitelBean implements IApiNetMode<NewsTitelBean>{

    private ArrayList<NewsTitelDec> rows;

    public ArrayList<NewsTitelDec> getRows() {
        return rows;
    }

    public void setRows(ArrayList<NewsTitelDec> rows) {
        this.rows = rows;
    }

    @Override
    public ResultData<NewsTitelBean> parseNetworkResponse(String message, int id) {
        ResultData<NewsTitelBean> result = null;
        try{
            // Any exception is printed and swallowed, so callers get null instead of an error and
            // must check for it.
            result = (ResultData<NewsTitelBean>) ApiClient.parseFromJson(message,new TypeToken<ResultData<NewsTitelBean>>() {}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
