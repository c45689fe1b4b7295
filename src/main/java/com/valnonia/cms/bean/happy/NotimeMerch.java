/*
 * Topic page response parsed from JSON into a ResultData of this type, with null returned when
 * parsing fails. The header carries the image path, a status int and three long times taken from
 * the same response, so systemTime can be compared with topicStartTime and topicEndTime directly;
 * rows holds the goods. Of all the fields, only buyNumber and withTopicId on a goods row can be
 * written after parsing.
 */
package com.valnonia.cms.bean.happy;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

/**
 * Page of a no-time-limit topic: the topic header and its goods.
 */
public class NotimeMerch implements IApiNetMode<NotimeMerch> {
    private String imgPath;
    private int topStatus;
    private long topicStartTime;
    private long topicEndTime;
    private long systemTime;
    private ArrayList<RowsBean> rows;

    public String getImgPath() {
        return imgPath;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public long getTopicStartTime() {
        return topicStartTime;
    }

    public long getTopicEndTime() {
        return topicEndTime;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public ArrayList<RowsBean> getRows() {
        return rows;
    }

    @Override
    public ResultData<NotimeMerch> parseNetworkResponse(String response, int id) {
        ResultData data = null;
        try {
            // The anonymous TypeToken subclass keeps the full generic type ResultData of
            // NotimeMerch for Gson; any exception here is printed and the method returns null
            // rather than throwing.
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<NotimeMerch>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Goods of the topic.
     */
    public static class RowsBean {
        private int pmId;
        private String pmName;
        private String pmImage;
        private double pmPrice;
        private double pmTopicPrice;
        private String unitName;
        private long buyNumber;
        private long purchaseTimes;
        private long topicLimit;
        private long pmStock;
        private long pmTopicStock;
        private long pmTopicSaleAmount;
        private long userLimitNum;
        private long canSaleStock;
        private long topicId;
        private boolean exclusivePrice;
        /**
         * hasProgressBar is a parsed flag; it is not worked out from the stock fields.
         */
        private boolean hasProgressBar;
        // Set by the list row: 1 opens the details with the topic id, 0 without it.
        private int withTopicId;

        /**
         * pmId is an int while topicId is a long, so the two ids differ in type and cannot be
         * swapped without a cast.
         */
        public int getPmId() {
            return pmId;
        }

        public String getPmName() {
            return pmName;
        }

        public String getPmImage() {
            return pmImage;
        }

        public double getPmPrice() {
            return pmPrice;
        }

        public double getPmTopicPrice() {
            return pmTopicPrice;
        }

        public String getUnitName() {
            return unitName;
        }

        public long getBuyNumber() {
            return buyNumber;
        }

        public long getPurchaseTimes() {
            return purchaseTimes;
        }

        public long getTopicLimit() {
            return topicLimit;
        }

        public long getPmStock() {
            return pmStock;
        }

        public long getPmTopicStock() {
            return pmTopicStock;
        }

        public long getPmTopicSaleAmount() {
            return pmTopicSaleAmount;
        }

        public long getUserLimitNum() {
            return userLimitNum;
        }

        public long getCanSaleStock() {
            return canSaleStock;
        }

        public long getTopicId() {
            return topicId;
        }

        public boolean isExclusivePrice() {
            return exclusivePrice;
        }

        /**
         * Overwrites the parsed value in place, so the number loaded with the row is lost once
         * this is called.
         */
        public void setBuyNumber(long buyNumber) {
            this.buyNumber = buyNumber;
        }

        public boolean isHasProgressBar() {
            return hasProgressBar;
        }

        public int getWithTopicId() {
            return withTopicId;
        }

        public void setWithTopicId(int withTopicId) {
            this.withTopicId = withTopicId;
        }
    }
}
