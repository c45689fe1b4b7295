/*
 * Holds the detail of one order's delivery and serves two paths. parseNetworkResponse turns a
 * response body into a ResultData wrapping this type. The Parcel constructor and writeToParcel
 * copy an instance across a Parcel. The data covers money, freight and discount amounts, status
 * and type codes, contact and address strings, courier data, timestamps, a list of NVStallInfo and
 * a parentOrder flag. Only orderPromotionDiscount and isLeaf are public and can be written
 * directly; everything else is read through getters.
 */
package com.valnonia.core.bean.order;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class OrderDeliveryDetail implements IApiNetMode<OrderDeliveryDetail>, Parcelable {
    private int isEasygo;
    /**
     * getStalls returns this stored list itself, so changes made through it show up here.
     */
    private ArrayList<NVStallInfo> stalls;
    private int orderType;
    private double money;
    private int orderStatus;
    private int isDisassembled;
    private String cancelReason;
    private String cellphone;
    private String stallsMobile;
    private String consigneeName;
    private String streetAddress;
    private String courierName;
    private String courierCode;
    private String code;
    private int deliveryType;
    /**
     * createTime, payedTime, sendTime and finishTime are longs and travel through
     * writeLong/readLong.
     */
    private long createTime;
    private int total;
    private int totalCount;
    private double freight;
    private double discountMoney;
    private long payedTime;
    private long sendTime;
    private long finishTime;
    private int payType;
    private int delayReceiveTimes;
    private int hideRefundButton;
    private String orderId;
    private String stallsName;
    /**
     * The boolean is parcelled as one byte, 1 for true and 0 for false, and any non-zero byte
     * reads back as true.
     */
    private boolean parentOrder;
    /**
     * These public fields are still parcelled, last in the stream after parentOrder. A new field
     * must be added at the same position on both sides.
     */
    public int orderPromotionDiscount;
    public int isLeaf;

    public int getIsEasygo() {
        return isEasygo;
    }

    public ArrayList<NVStallInfo> getStalls() {
        return stalls;
    }

    public int getOrderType() {
        return orderType;
    }

    public double getMoney() {
        return money;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getIsDisassembled() {
        return isDisassembled;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getStallsMobile() {
        return stallsMobile;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public String getCode() {
        return code;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public long getCreateTime() {
        return createTime;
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

    public double getDiscountMoney() {
        return discountMoney;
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

    public int getPayType() {
        return payType;
    }

    public int getDelayReceiveTimes() {
        return delayReceiveTimes;
    }

    public int getHideRefundButton() {
        return hideRefundButton;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStallsName() {
        return stallsName;
    }

    public boolean isParentOrder() {
        return parentOrder;
    }

    public OrderDeliveryDetail() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, since a Parcel stores values without names.
     * Reading orderType before the stalls list would take the list's leading data as orderType and
     * misalign every later field.
     */
    protected OrderDeliveryDetail(Parcel in) {
        isEasygo = in.readInt();
        // A fresh list is created first because readList adds elements into the list it is given
        // rather than making one. The NVStallInfo class loader lets the parcel rebuild those
        // element objects.
        stalls = new ArrayList<>();
        in.readList(stalls, NVStallInfo.class.getClassLoader());
        orderType = in.readInt();
        money = in.readDouble();
        orderStatus = in.readInt();
        isDisassembled = in.readInt();
        cancelReason = in.readString();
        cellphone = in.readString();
        stallsMobile = in.readString();
        consigneeName = in.readString();
        streetAddress = in.readString();
        courierName = in.readString();
        courierCode = in.readString();
        code = in.readString();
        deliveryType = in.readInt();
        createTime = in.readLong();
        total = in.readInt();
        totalCount = in.readInt();
        freight = in.readDouble();
        discountMoney = in.readDouble();
        payedTime = in.readLong();
        sendTime = in.readLong();
        finishTime = in.readLong();
        payType = in.readInt();
        delayReceiveTimes = in.readInt();
        hideRefundButton = in.readInt();
        orderId = in.readString();
        stallsName = in.readString();
        parentOrder = in.readByte() != 0;
        orderPromotionDiscount = in.readInt();
        isLeaf = in.readInt();
    }

    /**
     * Writes every field, including the public orderPromotionDiscount and isLeaf, in the fixed
     * order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isEasygo);
        // writeList writes each element through Parcel's generic value writing, so every element
        // must be of a type Parcel can write.
        dest.writeList(stalls);
        dest.writeInt(orderType);
        dest.writeDouble(money);
        dest.writeInt(orderStatus);
        dest.writeInt(isDisassembled);
        dest.writeString(cancelReason);
        dest.writeString(cellphone);
        dest.writeString(stallsMobile);
        dest.writeString(consigneeName);
        dest.writeString(streetAddress);
        dest.writeString(courierName);
        dest.writeString(courierCode);
        dest.writeString(code);
        dest.writeInt(deliveryType);
        dest.writeLong(createTime);
        dest.writeInt(total);
        dest.writeInt(totalCount);
        dest.writeDouble(freight);
        dest.writeDouble(discountMoney);
        dest.writeLong(payedTime);
        dest.writeLong(sendTime);
        dest.writeLong(finishTime);
        dest.writeInt(payType);
        dest.writeInt(delayReceiveTimes);
        dest.writeInt(hideRefundButton);
        dest.writeString(orderId);
        dest.writeString(stallsName);
        dest.writeByte(parentOrder ? (byte) 1 : (byte) 0);
        dest.writeInt(orderPromotionDiscount);
        dest.writeInt(isLeaf);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by Android under the exact name CREATOR. newArray only sizes an array of nulls.
     */
    public static final Creator<OrderDeliveryDetail> CREATOR = new Creator<OrderDeliveryDetail>() {
        @Override
        public OrderDeliveryDetail createFromParcel(Parcel in) {
            return new OrderDeliveryDetail(in);
        }

        @Override
        public OrderDeliveryDetail[] newArray(int size) {
            return new OrderDeliveryDetail[size];
        }
    };

    /**
     * A TypeToken subclass hands ApiClient.parseFromJson the generic
     * ResultData<OrderDeliveryDetail> type that erasure would otherwise drop. Any exception is
     * printed and null is returned, so callers must check before reading the payload.
     */
    @Override
    public ResultData<OrderDeliveryDetail> parseNetworkResponse(String response, int id) {
        ResultData<OrderDeliveryDetail> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<OrderDeliveryDetail>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
