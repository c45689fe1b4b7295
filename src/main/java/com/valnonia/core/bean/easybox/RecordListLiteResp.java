/*
 * Wraps a list of per-day entries, each holding a date string and a hasData code that is compared
 * with HAS_DATA or NO_DATA. Unlike the list item beans, parseNetworkResponse expects a ResultData
 * envelope around this object and returns the envelope, or null when parsing throws.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.List;

public class RecordListLiteResp implements IApiNetMode<RecordListLiteResp> {
    public static final int HAS_DATA = 1;
    public static final int NO_DATA = 2;

    /**
     * Package-private and null until it is parsed or set; the getter returns this same list, so
     * changes a caller makes to it show up here.
     */
    List<DayOrder> dayOrderList;
    @Override
    public ResultData<RecordListLiteResp> parseNetworkResponse(String response, int id) {
        ResultData<RecordListLiteResp> resultData = null;
        try {
            Type type = new TypeToken<ResultData<RecordListLiteResp>>() {}.getType();
            resultData = (ResultData<RecordListLiteResp>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public List<DayOrder> getDayOrderList() {
        return dayOrderList;
    }

    public void setDayOrderList(List<DayOrder> dayOrderList) {
        this.dayOrderList = dayOrderList;
    }

    public static class DayOrder {
        /**
         * The date is kept as a string, so any date arithmetic needs it parsed to a number first.
         */
        private String queryDate ;//时间：1471849973505
        private int hasData;//是否有数据:1有 2没有
        public int getHasData() {
            return hasData;
        }

        public void setHasData(int hasData) {
            this.hasData = hasData;
        }

        public String getQueryDate() {
            return queryDate;
        }

        public void setQueryDate(String queryDate) {
            this.queryDate = queryDate;
        }
    }
}
