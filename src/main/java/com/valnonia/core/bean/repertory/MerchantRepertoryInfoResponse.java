/*
 * Plain holder for a warehouse product's pricing data: topic price, minimum order quantity,
 * pricing and publishing mode, range price rules and the SKU list. It has no parsing of its own
 * and reaches callers as the productVO inside MerchantRepertoryInfoResponse1. The getters return
 * the stored ArrayList instances themselves, so changes made through them affect this object. Both
 * lists start null and stay so until set.
 */
package com.valnonia.core.bean.repertory;

import java.util.ArrayList;

/**
 * @desc: 仓库
 */

public class MerchantRepertoryInfoResponse {

    private double topicPrice;   //		number	专题规格商品价格
    private long minLimitNum;   //		number	最小起订量
    private int  pricingType;   //		number	计价方式	必填	1按件计价,2重量计价
    private ArrayList<MerchantRangePrice> rangePrices;   //	array<price>	<price>价格规格
    private ArrayList<MerchantRepertoryInfo> skuList;   //	array<sku>	<sku>skuList列表
    private int publishType;    //		number	发布方式  0:零售  1:批发

    public double getTopicPrice() {
        return topicPrice;
    }

    public void setTopicPrice(double topicPrice) {
        this.topicPrice = topicPrice;
    }

    public long getMinLimitNum() {
        return minLimitNum;
    }

    public void setMinLimitNum(long minLimitNum) {
        this.minLimitNum = minLimitNum;
    }

    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public ArrayList<MerchantRangePrice> getRangePrices() {
        return rangePrices;
    }

    public void setRangePrices(ArrayList<MerchantRangePrice> rangePrices) {
        this.rangePrices = rangePrices;
    }

    public ArrayList<MerchantRepertoryInfo> getSkuList() {
        return skuList;
    }

    public void setSkuList(ArrayList<MerchantRepertoryInfo> skuList) {
        this.skuList = skuList;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }
}
