/*
 * Parses a box's current goods fee, box status and product detail lines from a JSON response
 * wrapped in ResultData. The outer response is read-only. Each nested Detail line is a mutable,
 * Serializable bean, so its counts and other values can be edited and the line passed on. goodsFee
 * is kept as parsed and is never recomputed from the detail lines.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.List;

public class BoxNowFeeResp implements IApiNetMode<BoxNowFeeResp> {
    private double goodsFee;
    private int boxStatus;
    private List<Detail> details;

    public double getGoodsFee() {
        return goodsFee;
    }

    public int getBoxStatus() {
        return boxStatus;
    }

    public List<Detail> getDetails() {
        return details;
    }

    /**
     * Uses a TypeToken subclass so that the nested List<Detail> type reaches
     * ApiClient.parseFromJson intact. On any exception it prints the trace and returns null; id is
     * not used.
     */
    @Override
    public ResultData<BoxNowFeeResp> parseNetworkResponse(String response, int id) {
        ResultData<BoxNowFeeResp> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<BoxNowFeeResp>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Declared as a static nested class, so a Detail holds no reference to the outer response and
     * can be serialized on its own. Being Serializable matters here because the outer class is
     * not.
     */
    public static class Detail implements java.io.Serializable {
        private long counts;
        private long productId;
        private long serialId;
        /**
         * Like every other field in Detail, addData has a setter, and nothing in this class keeps
         * it consistent with counts.
         */
        private boolean addData;
        private String picUrl;
        private double price;
        private String productName;
        private long unitId;
        private String unitName;

        /**
         * counts and price are independent. A line total, such as 3 × 2.5 = 7.5, is not stored
         * here and must be computed by callers.
         */
        public long getCounts() {
            return counts;
        }

        public void setCounts(long counts) {
            this.counts = counts;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public long getSerialId() {
            return serialId;
        }

        public void setSerialId(long serialId) {
            this.serialId = serialId;
        }

        public boolean isAddData() {
            return addData;
        }

        public void setAddData(boolean addData) {
            this.addData = addData;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setUnitId(long unitId) {
            this.unitId = unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }
}
