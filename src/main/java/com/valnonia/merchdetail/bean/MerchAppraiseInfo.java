/*
 * Holds an appraisal result, with a long total, an int rate and a list of GoodsEvaluateInfo rows,
 * and turns a raw response string into a ResultData wrapping this type. A parse failure prints the
 * stack trace and returns null instead of throwing, so callers have to check the result for null.
 */
package com.valnonia.merchdetail.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateInfo;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.List;

public class MerchAppraiseInfo implements IApiNetMode<MerchAppraiseInfo> {
    private long total;
    private int rate;
    private List<GoodsEvaluateInfo> rows;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public List<GoodsEvaluateInfo> getRows() {
        return rows;
    }

    public void setRows(List<GoodsEvaluateInfo> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "MerchAppraiseInfo{" +
                "total=" + total +
                ", rate=" + rate +
                ", rows=" + rows +
                '}';
    }

    @Override
    public ResultData<MerchAppraiseInfo> parseNetworkResponse(String response, int id) {
        ResultData<MerchAppraiseInfo> resultData;
        try {
            // The anonymous TypeToken subclass keeps the generic argument, so the nested
            // ResultData<MerchAppraiseInfo> type survives erasure and reaches parseFromJson.
            Type type = new TypeToken<ResultData<MerchAppraiseInfo>>() {
            }.getType();
            resultData = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
            resultData = null;
        }
        return resultData;
    }
}
