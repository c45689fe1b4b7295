/*
 * Models one page of a product listing: a page number, a total size and a list of ListBean rows.
 * Each row carries a product's image, name, prices, commission, counters, time and status. Both
 * classes only get and set values with no checks, so a field keeps its Java default (0, 0.0f or
 * null) until it is set. getList returns the stored list object itself, not a copy.
 */
package com.valnonia.core.bean.brokerage;

public class BrokerageItemBean {
    private int page;

    private int totalSize;

    /**
     * Null until setList is called, so callers should check it before iterating.
     */
    private java.util.List<ListBean> list;

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return this.page;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getTotalSize() {
        return this.totalSize;
    }

    public void setList(java.util.List<BrokerageItemBean.ListBean> list) {
        this.list = list;
    }

    public java.util.List<BrokerageItemBean.ListBean> getList() {
        return this.list;
    }

    /**
     * Static nested row type, so it can be created without an enclosing BrokerageItemBean
     * instance.
     */
    public static class ListBean {
        private String image;

        private int merchantId;

        private String prodName;

        /**
         * Prices and commission are float here, while SetingMerchDec keeps the same named values
         * as double.
         */
        private float commissionOne;

        private int salesVolume;

        private int viewCount;

        private float marketPrice;

        /**
         * Stored as a long; this class applies no unit or conversion to it.
         */
        private long polishTime;

        private float salPrice;

        /**
         * An int here, while SetingMerchDec holds a field of the same name as a long.
         */
        private int pmInfoId;

        private int sharedCount;
        /**
         * No values are checked or given meaning in this class; the number is passed through
         * exactly as it was set.
         */
        private int status;
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPmInfoId(int pmInfoId) {
            this.pmInfoId = pmInfoId;
        }

        public int getPmInfoId() {
            return this.pmInfoId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public int getMerchantId() {
            return this.merchantId;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public String getProdName() {
            return this.prodName;
        }

        public void setSharedCount(int sharedCount) {
            this.sharedCount = sharedCount;
        }

        public int getSharedCount() {
            return this.sharedCount;
        }

        public void setCommissionOne(float commissionOne) {
            this.commissionOne = commissionOne;
        }

        public float getCommissionOne() {
            return this.commissionOne;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public int getSalesVolume() {
            return this.salesVolume;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public int getViewCount() {
            return this.viewCount;
        }

        public void setMarketPrice(float marketPrice) {
            this.marketPrice = marketPrice;
        }

        public float getMarketPrice() {
            return this.marketPrice;
        }

        public void setPolishTime(long polishTime) {
            this.polishTime = polishTime;
        }

        public long getPolishTime() {
            return this.polishTime;
        }

        public void setSalPrice(float salPrice) {
            this.salPrice = salPrice;
        }

        public float getSalPrice() {
            return this.salPrice;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return this.image;
        }

    }
}
