/*
 * Groups the OrderMerchantProductList entries of one merchant within an order, with merchImage,
 * merchName, merchDescription, topicType, isGift and giftNum. Every field is read-only from
 * outside. getProducts returns the stored list itself.
 */
package com.valnonia.core.bean.orderlist;

import java.util.ArrayList;

public class OrderMerchantList {
    private ArrayList<OrderMerchantProductList> products;
    private int topicType;
    private String merchImage;
    private String merchDescription;
    private String merchName;
    private int giftNum;
    private int isGift;

    public ArrayList<OrderMerchantProductList> getProducts() {
        return products;
    }

    public int getTopicType() {
        return topicType;
    }

    public String getMerchImage() {
        return merchImage;
    }

    public String getMerchDescription() {
        return merchDescription;
    }

    public String getMerchName() {
        return merchName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getIsGift() {
        return isGift;
    }
}
