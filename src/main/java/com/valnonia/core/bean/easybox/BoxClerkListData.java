/*
 * Wraps a list of Zzuser rows, which a response is parsed into inside a ResultData wrapper.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class BoxClerkListData implements IApiNetMode<BoxClerkListData> {

    /**
     * Null until set or parsed. getRows returns this same list rather than a copy, so a caller
     * that modifies it changes this object.
     */
    private ArrayList<Zzuser> rows ;

    public ArrayList<Zzuser> getRows() {
        return rows;
    }

    public void setRows(ArrayList<Zzuser> rows) {
        this.rows = rows;
    }

    @Override
    public ResultData<BoxClerkListData> parseNetworkResponse(String response, int id) {
        ResultData<BoxClerkListData> obj = null;
        try {
            obj = ApiClient.parseFromJson(response,new TypeToken<ResultData<BoxClerkListData>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj ;
    }
}
