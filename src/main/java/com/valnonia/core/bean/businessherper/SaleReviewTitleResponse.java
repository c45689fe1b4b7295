/*
 * Holds SaleReviewTitleItem entries for today, the last seven days and the current month, parsed
 * from JSON wrapped in ResultData. It follows the same shape and parsing path as
 * BusinessConsultant but uses a different item type.
 */
package com.valnonia.core.bean.businessherper;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class SaleReviewTitleResponse implements IApiNetMode<SaleReviewTitleResponse> {
    private SaleReviewTitleItem today;
    private SaleReviewTitleItem last7days;
    private SaleReviewTitleItem month;

    /**
     * Parsing failures are caught, printed and returned as null, so callers must check the result
     * before reading any period. The id argument is not used.
     */
    @Override
    public ResultData<SaleReviewTitleResponse> parseNetworkResponse(String response, int id) {
        ResultData<SaleReviewTitleResponse> data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<SaleReviewTitleResponse>>() {
            }.getType());
        } catch (Exception e) { //捕获异常
            e.printStackTrace();
        }
        return data;
    }

    public SaleReviewTitleItem getToday() {
        return today;
    }

    public void setToday(SaleReviewTitleItem today) {
        this.today = today;
    }

    public SaleReviewTitleItem getLast7days() {
        return last7days;
    }

    public void setLast7days(SaleReviewTitleItem last7days) {
        this.last7days = last7days;
    }

    public SaleReviewTitleItem getMonth() {
        return month;
    }

    public void setMonth(SaleReviewTitleItem month) {
        this.month = month;
    }
}
