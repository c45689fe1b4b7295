/*
 * Holds the full detail of one order: courier and contact data, codes, status and payment fields,
 * receiver data, timestamps stored as longs, amounts, and a list of item lines. It is filled by
 * parsing a JSON reply into a ResultData of this type. Several fields are reachable through two
 * accessor pairs: getPromotionAmount and getOrderPromotionDiscount share orderPromotionDiscount,
 * getFreight and getOrderDeliveryFee share orderDeliveryFee, and getCancelReason and
 * getOrderCancelReasion share orderCancelReasion. A write through either pair of a field is seen
 * by the other. isPaySuccess derives a boolean from paymentStatus.
 */
package com.valnonia.pay.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class OrderDetail implements IApiNetMode<OrderDetail> {

    /**
     * Returns null on any parse exception after printing the trace; the TypeToken keeps
     * ResultData<OrderDetail> at runtime.
     */
    @Override
    public ResultData<OrderDetail> parseNetworkResponse(String response, int id) {
        ResultData<OrderDetail> ret;
        try {
            ret = ApiClient.parseFromJson(response, new TypeToken<ResultData<OrderDetail>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    private String courierName;
    private String courierCode;
    private String amName;
    private String amMobile;
    private String soCode;
    private String grfCode;
    /**
     * Kept as a raw int; no accessor in this class interprets it.
     */
    private int orderStatus;
    private double money;
    private double productAmount;
    private String goodReceiverName;
    private String goodReceiverPhone;
    private String goodReceiverAddress;
    private String payModeDesc;
    /**
     * Timestamps are plain longs with no unit conversion here; each defaults to 0 when the reply
     * omits it.
     */
    private long orderCreateTime;
    private long orderPaymentDate;
    private long deliveryDate;
    private long receiveTime;
    private int countOrderItem;
    private long sumOrderItemNum;
    private int orderPaymentMethod;
    /**
     * Drives isPaySuccess; no other accessor reads it beyond its getter.
     */
    private int paymentStatus;
    /**
     * Shared by getFreight/setFreight and getOrderDeliveryFee/setOrderDeliveryFee, which both read
     * and write this int.
     */
    private int orderDeliveryFee;
    /**
     * Shared by getPromotionAmount/setPromotionAmount and
     * getOrderPromotionDiscount/setOrderPromotionDiscount.
     */
    private double orderPromotionDiscount;
    /**
     * Null until parsed or set; the getter hands back the stored list itself, so changes made
     * through it show up in this object.
     */
    private ArrayList<PropOrderItemsBean> propOrderItems;
    /**
     * Shared by getCancelReason/setCancelReason and getOrderCancelReasion/setOrderCancelReasion.
     */
    private String orderCancelReasion;
    private String customerMessage;
    private String grfStatus;

    /**
     * True only when paymentStatus is exactly 2. Any other value, including the default 0 when the
     * field was never filled, gives false. For example, paymentStatus 1 returns false and 2
     * returns true.
     */
    public boolean isPaySuccess() {
        return paymentStatus == 2;  // 2 已付款
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public void setCourierCode(String courierCode) {
        this.courierCode = courierCode;
    }

    public String getAmName() {
        return amName;
    }

    public void setAmName(String amName) {
        this.amName = amName;
    }

    public String getAmMobile() {
        return amMobile;
    }

    public void setAmMobile(String amMobile) {
        this.amMobile = amMobile;
    }

    public String getSoCode() {
        return soCode;
    }

    public void setSoCode(String soCode) {
        this.soCode = soCode;
    }

    public String getGrfCode() {
        return grfCode;
    }

    public void setGrfCode(String grfCode) {
        this.grfCode = grfCode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(double productAmount) {
        this.productAmount = productAmount;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverPhone() {
        return goodReceiverPhone;
    }

    public void setGoodReceiverPhone(String goodReceiverPhone) {
        this.goodReceiverPhone = goodReceiverPhone;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getPayModeDesc() {
        return payModeDesc;
    }

    public void setPayModeDesc(String payModeDesc) {
        this.payModeDesc = payModeDesc;
    }

    public long getOrderCreateTime() {
        return orderCreateTime;
    }

    /**
     * Reads orderPromotionDiscount; the name differs from the field but the value is the same one
     * getOrderPromotionDiscount returns.
     */
    public double getPromotionAmount() {

        return orderPromotionDiscount;
    }

    public void setPromotionAmount(double promotionAmount) {
        this.orderPromotionDiscount = promotionAmount;
    }

    public void setOrderCreateTime(long orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public long getOrderPaymentDate() {
        return orderPaymentDate;
    }

    public void setOrderPaymentDate(long orderPaymentDate) {
        this.orderPaymentDate = orderPaymentDate;
    }

    public long getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public int getCountOrderItem() {
        return countOrderItem;
    }

    public void setCountOrderItem(int countOrderItem) {
        this.countOrderItem = countOrderItem;
    }

    public long getSumOrderItemNum() {
        return sumOrderItemNum;
    }

    public void setSumOrderItemNum(long sumOrderItemNum) {
        this.sumOrderItemNum = sumOrderItemNum;
    }

    public int getOrderPaymentMethod() {
        return orderPaymentMethod;
    }

    public void setOrderPaymentMethod(int orderPaymentMethod) {
        this.orderPaymentMethod = orderPaymentMethod;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * Same value as getOrderDeliveryFee, as an int.
     */
    public int getFreight() {
        return orderDeliveryFee;
    }

    public void setFreight(int freight) {
        this.orderDeliveryFee = freight;
    }

    public ArrayList<PropOrderItemsBean> getPropOrderItems() {
        return propOrderItems;
    }

    public void setPropOrderItems(ArrayList<PropOrderItemsBean> propOrderItems) {
        this.propOrderItems = propOrderItems;
    }

    /**
     * Same value as getOrderCancelReasion.
     */
    public String getCancelReason() {
        return orderCancelReasion;
    }

    public void setCancelReason(String cancelReason) {
        this.orderCancelReasion = cancelReason;
    }

    public String getCustomerMessage() {
        return customerMessage;
    }

    public void setCustomerMessage(String customerMessage) {
        this.customerMessage = customerMessage;
    }

    public double getOrderPromotionDiscount() {
        return orderPromotionDiscount;
    }

    public void setOrderPromotionDiscount(double orderPromotionDiscount) {
        this.orderPromotionDiscount = orderPromotionDiscount;
    }

    public int getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(int orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public String getOrderCancelReasion() {
        return orderCancelReasion;
    }

    public void setOrderCancelReasion(String orderCancelReasion) {
        this.orderCancelReasion = orderCancelReasion;
    }

    public String getGrfStatus() {
        return grfStatus;
    }

    public void setGrfStatus(String grfStatus) {
        this.grfStatus = grfStatus;
    }

    /**
     * One item line of the order. Accessor names differ from the field names they read:
     * getProductId reads prodId, getProductName reads productCname, getProductDesc reads
     * productSubName, getProductImg reads productPicPath, getBuyNum reads orderItemNum, getPrice
     * reads orderItemPrice and getUnit reads unitName.
     */
    public static class PropOrderItemsBean {

        private String prodId;
        private String productCname;
        private String productSubName;
        private String productPicPath;
        private long orderItemNum;
        /**
         * An int, not a boolean; getIsGift returns the raw value without interpreting it.
         */
        private int isGift;
        private double orderItemPrice;
        private String unitName;

        public String getProductId() {
            return prodId;
        }

        public void setProductId(String prodId) {
            this.prodId = prodId;
        }

        public String getProductName() {
            return productCname;
        }

        public void setProductName(String productCname) {
            this.productCname = productCname;
        }

        public String getProductDesc() {
            return productSubName;
        }

        public void setProductDesc(String productSubName) {
            this.productSubName = productSubName;
        }

        public String getProductImg() {
            return productPicPath;
        }

        public void setProductImg(String productPicPath) {
            this.productPicPath = productPicPath;
        }

        public long getBuyNum() {
            return orderItemNum;
        }

        public void setBuyNum(long orderItemNum) {
            this.orderItemNum = orderItemNum;
        }

        public double getPrice() {
            return orderItemPrice;
        }

        public void setPrice(double orderItemPrice) {
            this.orderItemPrice = orderItemPrice;
        }

        public String getUnit() {
            return unitName;
        }

        public void setUnit(String unitName) {
            this.unitName = unitName;
        }

        public int getIsGift() {
            return isGift;
        }

        public void setIsGift(int isGift) {
            this.isGift = isGift;
        }
    }
}
