/*
 * Holds one category listing reply: a list of CategoryInfo rows, plus a count and a name for
 * entries kept outside those rows. parseNetworkResponse builds the full generic type
 * ResultData<CategoryInfos> with a Gson TypeToken. It then hands that type and the raw response
 * text to ApiClient.parseFromJson.
 */
package com.valnonia.core.bean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CategoryInfos  implements IApiNetMode<CategoryInfos> {

    private ArrayList<CategoryInfo> rows;
    private long uncateloguedCount;
    private String uncateloguedName;
    public ArrayList<CategoryInfo> getRows() {
        return rows;
    }

    public void setRows(ArrayList<CategoryInfo> rows) {
        this.rows = rows;
    }

    public long getUncateloguedCount() {
        return uncateloguedCount;
    }

    public void setUncateloguedCount(long uncateloguedCount) {
        this.uncateloguedCount = uncateloguedCount;
    }

    public String getUncateloguedName() {
        return uncateloguedName;
    }

    public void setUncateloguedName(String uncateloguedName) {
        this.uncateloguedName = uncateloguedName;
    }

    @Override
    public ResultData<CategoryInfos> parseNetworkResponse(String response, int id) {
        ResultData<CategoryInfos> data = null;
        try {
            // The anonymous TypeToken subclass keeps the nested generic argument, which a plain
            // class literal would erase.
            Type dataType = new TypeToken<ResultData<CategoryInfos>>() {}.getType();
            data = ApiClient.parseFromJson(response, dataType);
        } catch (Exception e) { e.printStackTrace();}
        return data;
    }
}
