/*
 * Hall goods page response: parseNetworkResponse maps the JSON into a ResultData of this type
 * through a Gson TypeToken and returns null after printing the stack trace when parsing fails.
 * Each row holds a product's group size, price range and progress.
 */
package com.valnonia.cms.clothingbatch.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

/**
 * Page of goods of a group-buy hall.
 */
public class ConferenceMerch implements IApiNetMode<ConferenceMerch> {
    private ArrayList<RowsBean> rows;

    public ArrayList<RowsBean> getRows() {
        return rows;
    }

    @Override
    public ResultData<ConferenceMerch> parseNetworkResponse(String response, int id) {
        ResultData data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<ConferenceMerch>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Goods of the hall; count pieces make a group.
     */
    public static class RowsBean {
        /**
         * pmId is a long here, unlike the String pmId of TodayHomeCourt.PmInfosBean, so ids from
         * the two need converting before comparison.
         */
        private long pmId;
        private String pmName;
        private String image;
        private int count;
        private int isCluster;
        private int isFull;
        /**
         * Price range bounds are kept as text; numeric comparison needs parsing first.
         */
        private String priceMin;
        private String priceMax;
        private int progress;
        private String unitName;
        private boolean empty;

        public long getPmId() {
            return pmId;
        }

        public String getPmName() {
            return pmName;
        }

        public String getImage() {
            return image;
        }

        public int getCount() {
            return count;
        }

        public int getIsCluster() {
            return isCluster;
        }

        public int getIsFull() {
            return isFull;
        }

        public String getPriceMin() {
            return priceMin;
        }

        public String getPriceMax() {
            return priceMax;
        }

        public int getProgress() {
            return progress;
        }

        public String getUnitName() {
            return unitName;
        }

        public boolean isEmpty() {
            return empty;
        }

        /**
         * count and empty are the only writable fields, so they are the only values that can
         * change in place after loading.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public void setEmpty(boolean empty) {
            this.empty = empty;
        }
    }
}
