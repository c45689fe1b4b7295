/*
 * Carries a feeHis amount and a list of dated fee rows. parseNetworkResponse reads the response as
 * a ResultData envelope around this object and returns that envelope, or null if parsing throws,
 * so callers must unwrap it and check for null.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.List;

public class SellDetailsResp implements IApiNetMode<SellDetailsResp> {
    /**
     * Held as a double, so totals built from it are subject to floating-point rounding.
     */
    private double feeHis;
    private List<Detail> rows;

    public double getFeeHis() {
        return feeHis;
    }

    public void setFeeHis(double feeHis) {
        this.feeHis = feeHis;
    }

    public List<Detail> getRows() {
        return rows;
    }

    public void setRows(List<Detail> rows) {
        this.rows = rows;
    }

    @Override
    public ResultData<SellDetailsResp> parseNetworkResponse(String response, int id) {
        ResultData<SellDetailsResp> resultData = null;
        try {
            Type type = new TypeToken<ResultData<SellDetailsResp>>() {}.getType();
            resultData = (ResultData<SellDetailsResp>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    /**
     * Each row pairs a long date with a double fee; both stay 0 when their key is missing from the
     * JSON.
     */
    public static class Detail{
        //日期
        private long date;
        //计费金额
        private double fee;

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }
    }
}
