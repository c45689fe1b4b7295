/*
 * Models one page of a box listing: the total box count plus the rows of boxes, each row being a
 * BoxSearchResp. parseNetworkResponse turns the raw response text into a ResultData wrapping one
 * instance, and returns null if parsing throws.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class BoxListResp implements IApiNetMode<BoxListResp>{

    /**
     * ZZ_USER_* and XG_USER_* share the values 1 and 2, so only the constant names, not the
     * numbers, tell which flag a check is about.
     */
    public static final int ZZ_USER_YES = 1;
    public static final int  ZZ_USER_NO = 2;

    public static final int XG_USER_YES = 1;
    public static final int XG_USER_NO = 2;

    private int boxCounts; //门市盒子总数量
    private ArrayList<BoxItem> rows;

    public static class BoxItem extends BoxSearchResp{

    }

    public int getBoxCounts() {
        return boxCounts;
    }

    public void setBoxCounts(int boxCounts) {
        this.boxCounts = boxCounts;
    }

    public ArrayList<BoxItem> getRows() {
        return rows;
    }

    public void setRows(ArrayList<BoxItem> rows) {
        this.rows = rows;
    }

    @Override
    public ResultData<BoxListResp> parseNetworkResponse(String response, int id) {
        ResultData obj = null;
        try {
            obj = ApiClient.parseFromJson(response, new TypeToken<ResultData<BoxListResp>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
