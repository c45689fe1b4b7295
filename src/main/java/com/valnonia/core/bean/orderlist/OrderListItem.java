/*
 * Carries one order row, with ids, status codes, amounts, timestamps and a list of merchant
 * entries, that is filled from JSON by parseNetworkResponse and passed between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel walk the same 34 values in the same
 * order, which is the whole parcel format; details is left out of it. Most fields are private with
 * getter and setter pairs, while eight, from discountAmount to sendType, are also public.
 */
package com.valnonia.core.bean.orderlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class OrderListItem implements Parcelable, IApiNetListItemMode<OrderListItem> {
    private String code;
    private long createTime;
    private int delayReceiveTimes;
    private int deliveryType;
    private int hasAppraise;
    private int hideRefundButton;
    private int isDisassembled;
    private int isEasygo;
    private int isOrderCanChange;  //是否可以改价 0否，1是
    private int priceChangeStatus;  //改价状态 0-未改价 1-已确认改价
    private String logisticsStatus;
    /**
     * This and sumMoney, money and productMoney are doubles, so a sum like 0.1 + 0.2 gives
     * 0.30000000000000004 rather than 0.3.
     */
    private double orderDeliveryFee;
    private long orderId;
    private int orderStatus;
    private int orderType;
    private String parentOrderId;
    private String parentOrderCode;
    private int payStatus;
    private int payType;
    private long stallsId;
    private String stallsName;
    private double sumMoney;
    private long totalCount;
    private String user;
    /**
     * Kept as a String while the other amounts are doubles, and written to the parcel as a string,
     * so no numeric parsing happens here.
     */
    public String discountAmount;
    public double money;
    public int payMode;
    public int paymentStatus;
    public double productMoney;
    public int resource;
    public int sellerId;
    public int sendType;
    /**
     * Starts at 1, so an item built with the no-argument constructor and never set reports 1.
     */
    private int payIngState = 1; //支付状态  支付状态 0 支付中，1 支付完成
    /**
     * Stays -1 until set, a value distinct from the 0 that the other long fields start with.
     */
    private long deliveryDate = -1; //时间戳
    /**
     * Not read or written by the Parcel code, so an item recreated through CREATOR has null
     * details even if the sent item had entries.
     */
    private ArrayList<OrderMerchantList> details;

    /**
     * Leaves payIngState at 1, deliveryDate at -1 and the rest at Java defaults: null strings and
     * details, zeros elsewhere.
     */
    public OrderListItem() {
    }

    public int getIsOrderCanChange() {
        return isOrderCanChange;
    }

    public void setIsOrderCanChange(int isOrderCanChange) {
        this.isOrderCanChange = isOrderCanChange;
    }

    public int getPriceChangeStatus() {
        return priceChangeStatus;
    }

    public void setPriceChangeStatus(int priceChangeStatus) {
        this.priceChangeStatus = priceChangeStatus;
    }

    /**
     * Reads 34 values, 7 strings, 5 longs, 4 doubles and 18 ints, in exactly the order
     * writeToParcel writes them, since a Parcel keeps no field names. Reading one ahead or behind
     * shifts every later field; for example, swapping two int reads exchanges their values without
     * any error.
     */
    protected OrderListItem(Parcel in) {
        code = in.readString();
        createTime = in.readLong();
        delayReceiveTimes = in.readInt();
        deliveryType = in.readInt();
        hasAppraise = in.readInt();
        hideRefundButton = in.readInt();
        isDisassembled = in.readInt();
        isEasygo = in.readInt();
        logisticsStatus = in.readString();
        orderDeliveryFee = in.readDouble();
        orderId = in.readLong();
        orderStatus = in.readInt();
        orderType = in.readInt();
        parentOrderId = in.readString();
        parentOrderCode= in.readString();
        payStatus = in.readInt();
        payType = in.readInt();
        stallsId = in.readLong();
        stallsName = in.readString();
        sumMoney = in.readDouble();
        totalCount = in.readLong();
        user = in.readString();
        discountAmount = in.readString();
        money = in.readDouble();
        payMode = in.readInt();
        paymentStatus = in.readInt();
        productMoney = in.readDouble();
        resource = in.readInt();
        sellerId = in.readInt();
        sendType = in.readInt();
        // payIngState and deliveryDate come from the sender, so the 1 and -1 field defaults are
        // overwritten here.
        payIngState = in.readInt();
        deliveryDate = in.readLong();
        // These two come last in both sequences rather than where they are declared; a new field
        // has to go at the same position on both sides, for example after priceChangeStatus.
        isOrderCanChange = in.readInt();
        priceChangeStatus = in.readInt();
    }


    /**
     * The totalCount parameter shadows the field of the same name and neither is used; the item
     * comes only from data.
     */
    @Override
    public OrderListItem parseNetworkResponse(String data, int totalCount) {
        OrderListItem orderListItem = null;
        try {
            // Any exception is printed and swallowed, so callers see null rather than an
            // exception.
            orderListItem = ApiClient.parseFromJson(data,
                    new TypeToken<OrderListItem>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderListItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; each write must match the Parcel constructor's read at the same position
     * and of the same type, e.g. code goes out first with writeString and comes back first with
     * readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeLong(createTime);
        dest.writeInt(delayReceiveTimes);
        dest.writeInt(deliveryType);
        dest.writeInt(hasAppraise);
        dest.writeInt(hideRefundButton);
        dest.writeInt(isDisassembled);
        dest.writeInt(isEasygo);
        dest.writeString(logisticsStatus);
        dest.writeDouble(orderDeliveryFee);
        dest.writeLong(orderId);
        dest.writeInt(orderStatus);
        dest.writeInt(orderType);
        dest.writeString(parentOrderId);
        dest.writeString(parentOrderCode);
        dest.writeInt(payStatus);
        dest.writeInt(payType);
        dest.writeLong(stallsId);
        dest.writeString(stallsName);
        dest.writeDouble(sumMoney);
        // Writes the long field, which is unrelated to the int parameter of parseNetworkResponse.
        dest.writeLong(totalCount);
        dest.writeString(user);
        dest.writeString(discountAmount);
        dest.writeDouble(money);
        dest.writeInt(payMode);
        dest.writeInt(paymentStatus);
        dest.writeDouble(productMoney);
        dest.writeInt(resource);
        dest.writeInt(sellerId);
        dest.writeInt(sendType);
        // payIngState and deliveryDate go out after the eight public fields and before the
        // price-change pair, matching the reads.
        dest.writeInt(payIngState);
        dest.writeLong(deliveryDate);
        dest.writeInt(isOrderCanChange);
        dest.writeInt(priceChangeStatus);

    }

    /**
     * Android finds this public static final field named CREATOR to rebuild items and arrays;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<OrderListItem> CREATOR = new Creator<OrderListItem>() {
        @Override
        public OrderListItem createFromParcel(Parcel in) {
            return new OrderListItem(in);
        }

        // Returns an array of nulls of the requested size, as the Parcelable contract expects.
        @Override
        public OrderListItem[] newArray(int size) {
            return new OrderListItem[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDelayReceiveTimes() {
        return delayReceiveTimes;
    }

    public void setDelayReceiveTimes(int delayReceiveTimes) {
        this.delayReceiveTimes = delayReceiveTimes;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getHasAppraise() {
        return hasAppraise;
    }

    public void setHasAppraise(int hasAppraise) {
        this.hasAppraise = hasAppraise;
    }

    public int getHideRefundButton() {
        return hideRefundButton;
    }

    public void setHideRefundButton(int hideRefundButton) {
        this.hideRefundButton = hideRefundButton;
    }

    public int getIsDisassembled() {
        return isDisassembled;
    }

    public void setIsDisassembled(int isDisassembled) {
        this.isDisassembled = isDisassembled;
    }

    public int getIsEasygo() {
        return isEasygo;
    }

    public void setIsEasygo(int isEasygo) {
        this.isEasygo = isEasygo;
    }

    public String getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(String logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public double getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(double orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(String parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public long getStallsId() {
        return stallsId;
    }

    public void setStallsId(long stallsId) {
        this.stallsId = stallsId;
    }

    public String getStallsName() {
        return stallsName;
    }

    public void setStallsName(String stallsName) {
        this.stallsName = stallsName;
    }

    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public double getProductMoney() {
        return productMoney;
    }

    public void setProductMoney(double productMoney) {
        this.productMoney = productMoney;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes affect this item; it is
     * null unless something has set it.
     */
    public ArrayList<OrderMerchantList> getDetails() {
        return details;
    }

    /**
     * Keeps the given reference without copying; null is accepted.
     */
    public void setDetails(ArrayList<OrderMerchantList> details) {
        this.details = details;
    }
    public int getPayIngState() {
        return payIngState;
    }

    public void setPayIngState(int payIngState) {
        this.payIngState = payIngState;
    }

    public long getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }
}
