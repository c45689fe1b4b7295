/*
 * Wraps a list of ItemNewsInfo rows and parses a JSON response into a ResultData of this type
 * through a Gson TypeToken. If parsing fails it prints the stack trace and returns null.
 */
package com.valnonia.alliance.chinesemetal.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ItemNewsInfo;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class WantBuyInfo implements IApiNetMode<WantBuyInfo> {
    private ArrayList<ItemNewsInfo> rows;

    /**
     * Returns a raw ArrayList, so callers such as WantBuyFragment get no element type checking.
     */
    public ArrayList getRows() {
        return rows;
    }

    public void setRows(ArrayList list) {
        this.rows = list;
    }

    @Override
    public ResultData<WantBuyInfo> parseNetworkResponse(String response, int id) {
        ResultData<WantBuyInfo> wantBuyInfo=null;
        try{
            wantBuyInfo = ApiClient.parseFromJson(response, new TypeToken<ResultData<WantBuyInfo>>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return wantBuyInfo;
    }
}
