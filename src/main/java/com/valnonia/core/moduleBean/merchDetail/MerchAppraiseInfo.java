/*
 * Review summary for a merchandise item, holding a total, a rate and a list of individual
 * evaluations. It also parses itself out of a raw API response wrapped in ResultData.
 */
package com.valnonia.core.moduleBean.merchDetail;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateInfo;
import com.valnonia.core.api3.ApiClient;

import java.util.List;

public class MerchAppraiseInfo implements IApiNetMode<MerchAppraiseInfo>{
    private long total;
    private int rate;
    /**
     * Holds the evaluation rows filled in from the parsed response; it stays null if the JSON has
     * no rows.
     */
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

    /**
     * The anonymous TypeToken subclass captures the full generic type
     * ResultData<MerchAppraiseInfo>, so the parser can build the nested object. Any parse
     * exception is printed and swallowed, leaving null as the result, so callers must check for
     * null. The id argument is not used.
     */
    @Override
    public ResultData<MerchAppraiseInfo> parseNetworkResponse(String response, int id) {
        ResultData<MerchAppraiseInfo> merchAppraiseInfoResultData = null;
        try {
            merchAppraiseInfoResultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<MerchAppraiseInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return merchAppraiseInfoResultData;
    }
}
