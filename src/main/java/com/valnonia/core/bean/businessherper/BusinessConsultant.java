/*
 * Holds sales figures for three periods: today, the last seven days and the current month. Each
 * period is a DataSales amount-and-growth pair, and the whole object is parsed from a JSON
 * response wrapped in ResultData.
 */
package com.valnonia.core.bean.businessherper;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

/**
 * Description: 商户顾问
 */

public class BusinessConsultant implements IApiNetMode<BusinessConsultant> {

    private DataSales last7days;//最近7天的销量明细
    private DataSales today;//今天的销量明细
    private DataSales month;//当月的销量明细

    /**
     * Returns the ResultData wrapper, not the bean. The id argument is unused. Any exception
     * during parsing is printed and yields null, so callers must check the result before reading
     * the periods.
     */
    @Override
    public ResultData<BusinessConsultant> parseNetworkResponse(String response, int id) {
        ResultData<BusinessConsultant> data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<BusinessConsultant>>() {
            }.getType());
        } catch (Exception e) { //捕获异常
            e.printStackTrace();
        }
        return data;
    }

    public DataSales getLast7days() {
        return last7days;
    }

    public void setLast7days(DataSales last7days) {
        this.last7days = last7days;
    }

    public DataSales getToday() {
        return today;
    }

    public void setToday(DataSales today) {
        this.today = today;
    }

    public DataSales getMonth() {
        return month;
    }

    public void setMonth(DataSales month) {
        this.month = month;
    }
}
