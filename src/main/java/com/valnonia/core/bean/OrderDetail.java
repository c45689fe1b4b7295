/*
 * Full detail of one order as read from a response: type and status codes, product lists, money,
 * courier and contact data, timestamps and a cancellation reason. Every private field has only a
 * getter, so its value can arrive only through reflection-based parsing. orderPromotionDiscount is
 * the one public field and is read directly.
 */
package com.valnonia.core.bean;

import java.util.List;

public class OrderDetail {
    private int orderType;
    private int orderStatus;
    /**
     * products and product are separate JSON keys, each a list of NvOrderInfo. Either is null when
     * the response leaves it out, and nothing here merges the two.
     */
    private List<NvOrderInfo> products;
    private int deliveryType;
    /**
     * isEasygo and isDisassembled are int flags, while parentOrder below is a real boolean, so
     * callers test the two kinds differently.
     */
    private int isEasygo;
    private int isDisassembled;
    private int payType;
    private List<NvOrderInfo> product;
    private int total;
    private int totalCount;
    /**
     * freight, money and discountMoney are doubles, so sums of them carry floating-point rounding.
     */
    private double freight;
    private double money;
    private String stallsName;
    private String stallsId;
    private String code;
    private String courierName;
    private String courierCode;
    private String orderId;
    private String cellphone;
    private String stallsMobile;
    private double discountMoney;
    /**
     * The four times are raw longs with no conversion here; a time the response leaves out stays
     * 0.
     */
    private long createTime;
    private long payedTime;
    private long sendTime;
    private long finishTime;
    private String remark;
    private String consigneeName;
    private String streetAddress;
    private int delayReceiveTimes;
    private String cancelReason;
    private boolean parentOrder;
    private String topicId;
    /**
     * Unlike every other field, this one is public with no getter, so it is read and written
     * directly; it is an int, unlike the double money fields.
     */
    public int orderPromotionDiscount;

    public int getOrderType() {
        return orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public List<NvOrderInfo> getProducts() {
        return products;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public int getIsEasygo() {
        return isEasygo;
    }

    public int getIsDisassembled() {
        return isDisassembled;
    }

    public int getPayType() {
        return payType;
    }

    public List<NvOrderInfo> getProduct() {
        return product;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getFreight() {
        return freight;
    }

    public double getMoney() {
        return money;
    }

    public String getStallsName() {
        return stallsName;
    }

    public String getStallsId() {
        return stallsId;
    }

    public String getCode() {
        return code;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getStallsMobile() {
        return stallsMobile;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPayedTime() {
        return payedTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public int getDelayReceiveTimes() {
        return delayReceiveTimes;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public boolean isParentOrder() {
        return parentOrder;
    }

    public String getTopicId() {
        return topicId;
    }
}
