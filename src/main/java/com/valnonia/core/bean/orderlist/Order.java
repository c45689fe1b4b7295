/*
 * Models one order inside an OrderList page. It holds code and orderId, sumMoney, type and status
 * codes, payType and payStatus, stallsName and stallsId, createTime, deliveryType, totalCount,
 * topicId, parent-order references and a list of MerchDetails. createTime, logisticsStatus,
 * parentOrderCode, parentOrderId, payStatus and user can be written through setters but not read
 * through this class. orderType, deliveryType, totalCount and topicId can only be read.
 */
package com.valnonia.core.bean.orderlist;

import java.util.ArrayList;

public class Order {
    private String code;
    private String orderId;
    /**
     * sumMoney is an int, so only whole values fit; a fractional amount cannot be stored in it.
     */
    private int sumMoney;
    private int orderType;
    private String stallsName;
    private int payType;
    private int orderStatus;
    private int createTime;
    /**
     * getDetails returns this stored list itself; adding to it changes this order's details.
     */
    private ArrayList<MerchDetails> details;
    private String logisticsStatus;
    private String parentOrderCode;
    private String parentOrderId;
    private int payStatus;
    private String stallsId;
    private String user;
    private String deliveryType;
    /**
     * totalCount is a long, while the other numeric fields of this class are int.
     */
    private long totalCount;
    private String topicId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(int sumMoney) {
        this.sumMoney = sumMoney;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getStallsName() {
        return stallsName;
    }

    public void setStallsName(String stallsName) {
        this.stallsName = stallsName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public ArrayList<MerchDetails> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<MerchDetails> details) {
        this.details = details;
    }

    public void setLogisticsStatus(String logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getStallsId() {
        return stallsId;
    }

    public void setStallsId(String stallsId) {
        this.stallsId = stallsId;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public String getTopicId() {
        return topicId;
    }
}
