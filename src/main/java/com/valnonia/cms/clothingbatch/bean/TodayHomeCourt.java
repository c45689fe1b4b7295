/*
 * Running activity card with no setters: the same header fields as NextWarm and OverTime plus a
 * list of goods entries. The three long times share the response's clock, so a countdown can
 * compare topicEndTime with systemTime rather than with the device time.
 */
package com.valnonia.cms.clothingbatch.bean;

import java.util.ArrayList;

/**
 * Group-buy activity that is running, with its goods.
 */
public class TodayHomeCourt {
    private String id;
    private String name;
    private String image;
    private String link;
    private int proNum;
    private int accessCount;
    private long systemTime;
    private long topicStartTime;
    private long topicEndTime;
    private ArrayList<PmInfosBean> pmInfos;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public int getProNum() {
        return proNum;
    }

    public int getAccessCount() {
        return accessCount;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public long getTopicStartTime() {
        return topicStartTime;
    }

    public long getTopicEndTime() {
        return topicEndTime;
    }

    public ArrayList<PmInfosBean> getPmInfos() {
        return pmInfos;
    }

    /**
     * Goods of the activity.
     */
    public static class PmInfosBean {
        private String pmId;
        private String image;
        private String unitName;
        private int count;
        /**
         * An int flag, not a boolean, so it has to be compared by value.
         */
        private int isCluster;
        private String priceMin;
        private String priceMax;

        public String getPmId() {
            return pmId;
        }

        public String getImage() {
            return image;
        }

        public String getUnitName() {
            return unitName;
        }

        public int getCount() {
            return count;
        }

        public int getIsCluster() {
            return isCluster;
        }

        public String getPriceMin() {
            return priceMin;
        }

        public String getPriceMax() {
            return priceMax;
        }
    }
}
