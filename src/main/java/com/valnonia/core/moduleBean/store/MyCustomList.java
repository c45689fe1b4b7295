/*
 * Holds a list of rows and parses a ResultData-wrapped response into it; each RowsBean carries one
 * account's order count and amount, average price, last payment time, account id, mobile and
 * nickname.
 */
package com.valnonia.core.moduleBean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class MyCustomList implements IApiNetMode<MyCustomList> {
    /**
     * Starts as null and has no setter; getRows returns the list itself, not a copy, and may
     * return null when the data had no rows.
     */
    private ArrayList<RowsBean> rows;

    public ArrayList<RowsBean> getRows() {
        return rows;
    }

    @Override
    public ResultData<MyCustomList> parseNetworkResponse(String response, int id) {
        ResultData<MyCustomList> result = null;
        try {
            // The TypeToken keeps ResultData<MyCustomList>, so the rows parse as RowsBean objects
            // rather than as generic maps.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<MyCustomList>>() {
            }.getType());
        } catch (Exception e) {
            // Failures are printed and null is returned.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Static, so rows can be built without an enclosing MyCustomList instance.
     */
    public static class RowsBean {
        private double orderAmount;
        private String orderNum;
        private String mobile;
        /**
         * averagePrice and recentlyPaymentTime are Strings while orderAmount is a double, so
         * arithmetic on them needs parsing first.
         */
        private String averagePrice;
        private String recentlyPaymentTime;
        private String accountId;
        private String nickName;

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAveragePrice() {
            return averagePrice;
        }

        public String getRecentlyPaymentTime() {
            return recentlyPaymentTime;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * nickName is the only row field with a setter.
         */
        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
