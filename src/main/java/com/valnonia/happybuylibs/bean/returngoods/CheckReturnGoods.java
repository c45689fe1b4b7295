/*
 * Carries a list of ReturnMerch rows plus a tips string, parsed from a JSON response into a
 * ResultData wrapper with the same catch-and-return-null handling as the other beans.
 */
package com.valnonia.happybuylibs.bean.returngoods;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class CheckReturnGoods implements IApiNetMode<CheckReturnGoods> {

    /**
     * Null until set or parsed; getRows returns this list itself, so a caller's changes to it show
     * up in this object.
     */
    private ArrayList<ReturnMerch> rows;

    private String tips;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public ArrayList<ReturnMerch> getRows() {
        return rows;
    }

    public void setRows(ArrayList<ReturnMerch> rows) {
        this.rows = rows;
    }

    @Override
    public ResultData<CheckReturnGoods> parseNetworkResponse(String response, int id) {
        ResultData<CheckReturnGoods> data = null;
        try {
            data = (ResultData<CheckReturnGoods>) ApiClient.parseFromJson(response,
                    new TypeToken<ResultData<CheckReturnGoods>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }
}
