/*
 * Parses a paged reply of matching orders: parseNetworkResponse maps the JSON through Gson into a
 * ResultData that wraps a new instance, and each element of rows becomes a RowsBean. Only Gson
 * reflection sets these fields, and no code here writes them, so absent keys leave nulls and
 * zeros.
 */
package com.valnonia.curtain.bean;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class EasyMaching implements IApiNetMode<EasyMaching> {

    private ArrayList<RowsBean> rows;

    /**
     * One order row that is read-only once parsed; a missing numeric key reads as 0 and a missing
     * text key as null.
     */
    public static class RowsBean {
        private long id;
        private long orderCreateTime;
        private String requirePic;
        private String requireDesc;
        private double money;
        private String pricePic;
        private String priceDesc;
        private int orderStatus;
        private String orderCancelReason;

        public long getId() {
            return id;
        }

        public long getOrderCreateTime() {
            return orderCreateTime;
        }

        public String getRequirePic() {
            return requirePic;
        }

        public String getRequireDesc() {
            return requireDesc;
        }

        public double getMoney() {
            return money;
        }

        public String getPricePic() {
            return pricePic;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderCancelReason() {
            return orderCancelReason;
        }
    }

    /**
     * The id argument is not used; the result depends only on the response text.
     */
    @Override
    public ResultData<EasyMaching> parseNetworkResponse(String response, int id) {
        ResultData<EasyMaching> resultData = null;
        try {
            // If parsing fails, the exception is printed and null is returned instead of thrown,
            // so callers must check before use.
            resultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<EasyMaching>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    public ArrayList<RowsBean> getRows() {
        return rows;
    }
}
