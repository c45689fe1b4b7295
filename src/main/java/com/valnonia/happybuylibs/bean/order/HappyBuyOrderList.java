/*
 * Represents one order as shown in a list, parsed from JSON and passed between Android components
 * as a Parcelable. parseNetworkResponse creates a fresh instance from the response text. update
 * overwrites this instance from another one with the same order code. The Parcel constructor and
 * writeToParcel serialise the fields, including the nested HappyBuyOrderProduct items, in one
 * fixed order that both sides must share.
 */
package com.valnonia.happybuylibs.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HappyBuyOrderList implements Parcelable,IApiNetListItemMode<HappyBuyOrderList> {

    private String soCode;

    private int orderStatus;
    private int orderPaymentMethod;
    private int paymentStatus;

    private String goodReceiverName;// 收货人
    private String goodReceiverPhone;// 手机号码
    private String goodReceiverAddress;// 收货人地址

    private double money;// 付款总额
    private double productAmount;// 商品总额

    private long orderCreateTime;// 订单创建时间
    private long orderPaymentDate;// 支付时间
    private long deliveryDate;// 发货时间
    private long receiveTime;// 收货时间

    /**
     * Both counts are held as strings here, so callers must parse them before doing arithmetic.
     */
    private String sumOrderItemNum;// 购买件数
    private String countOrderItem;// 购买商品种类

    /**
     * The delivery fee is a double here, while the order detail model holds it as an int.
     */
    private double orderDeliveryFee;
    private String orderCancelReasion;
    private double orderPromotionDiscount;

    private String grfCode;

    /**
     * grfStatus is an int here and is parcelled with readInt and writeInt, so its type must stay
     * in step with both.
     */
    private int grfStatus;

    /**
     * May be null: update sets it to null for an empty source list, and the Parcel constructor
     * restores null when null was written.
     */
    private ArrayList<HappyBuyOrderProduct> propOrderItems;// 商品详情

    public String getGrfCode() {
        return grfCode;
    }

    public void setGrfCode(String grfCode) {
        this.grfCode = grfCode;
    }

    public int getGrfStatus() {
        return grfStatus;
    }

    public void setGrfStatus(int grfStatus) {
        this.grfStatus = grfStatus;
    }

    /**
     * Copies every field from orderList only when the two order codes match ignoring case; on a
     * mismatch this object is left unchanged. orderList and orderList.soCode must be non-null,
     * because soCode is dereferenced before the comparison.
     */
    public void update(HappyBuyOrderList orderList){
        if(orderList.soCode.equalsIgnoreCase(soCode)){
            // Takes the incoming casing of the code even though the match ignored case, so ab12
            // becomes AB12 when updated from AB12.
            this.soCode = orderList.soCode;

            this.orderStatus = orderList.orderStatus;
            this.money = orderList.money;

            this.orderPaymentMethod = orderList.orderPaymentMethod;
            this.paymentStatus = orderList.paymentStatus;
            this.productAmount = orderList.productAmount;
            this.countOrderItem = orderList.countOrderItem;
            this.sumOrderItemNum = orderList.sumOrderItemNum;

            this.goodReceiverName = orderList.goodReceiverName;
            this.goodReceiverPhone = orderList.goodReceiverPhone;
            this.goodReceiverAddress = orderList.goodReceiverAddress;

            this.orderCreateTime = orderList.orderCreateTime;
            this.orderPaymentDate = orderList.orderPaymentDate;
            this.deliveryDate = orderList.deliveryDate;
            this.receiveTime = orderList.receiveTime;

            this.orderDeliveryFee = orderList.orderDeliveryFee;
            this.orderCancelReasion = orderList.orderCancelReasion;
            this.orderPromotionDiscount = orderList.orderPromotionDiscount;
            this.grfCode = orderList.grfCode;

            this.grfStatus = orderList.grfStatus;

            // Non-empty lists are deep-copied item by item through the copy constructor, so later
            // changes to the source items do not reach this object. A null or empty source leaves
            // this field null rather than an empty list.
            if(orderList.propOrderItems != null && orderList.propOrderItems.size() > 0){
                this.propOrderItems = new ArrayList<HappyBuyOrderProduct>();
                for(HappyBuyOrderProduct item : orderList.propOrderItems){
                    this.propOrderItems.add(new HappyBuyOrderProduct(item));
                }
            }else{
                this.propOrderItems = null;
            }
        }
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getSoCode() {
        return soCode;
    }

    public void setSoCode(String soCode) {
        this.soCode = soCode;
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


    public int getOrderPaymentMethod() {
        return orderPaymentMethod;
    }

    public void setOrderPaymentMethod(int orderPaymentMethod) {
        this.orderPaymentMethod = orderPaymentMethod;
    }

    public double getProductAmount() {
        return this.productAmount;
    }

    public void setProductAmount(double productAmount) {
        this.productAmount = productAmount;
    }

    public String getCountOrderItem() {
        return countOrderItem;
    }

    public void setCountOrderItem(String countOrderItem) {
        this.countOrderItem = countOrderItem;
    }


    public String getSumOrderItemNum() {
        return sumOrderItemNum;
    }

    public void setSumOrderItemNum(String sumOrderItemNum) {
        this.sumOrderItemNum = sumOrderItemNum;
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

    public long getOrderCreateTime() {
        return orderCreateTime;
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

    public double getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(double orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public String getOrderCancelReasion() {
        return orderCancelReasion;
    }

    public void setOrderCancelReasion(String orderCancelReasion) {
        this.orderCancelReasion = orderCancelReasion;
    }

    public double getOrderPromotionDiscount() {
        return orderPromotionDiscount;
    }

    public void setOrderPromotionDiscount(double orderPromotionDiscount) {
        this.orderPromotionDiscount = orderPromotionDiscount;
    }

    public ArrayList<HappyBuyOrderProduct> getPropOrderItems() {
        return propOrderItems;
    }

    public void setPropOrderItems(ArrayList<HappyBuyOrderProduct> propOrderItems) {
        this.propOrderItems = propOrderItems;
    }

    public HappyBuyOrderList() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read and corrupts the object.
     */
    protected HappyBuyOrderList(Parcel in) {
        soCode = in.readString();
        orderStatus = in.readInt();
        money = in.readDouble();
        orderPaymentMethod = in.readInt();
        productAmount = in.readDouble();
        countOrderItem = in.readString();
        sumOrderItemNum = in.readString();
        goodReceiverName = in.readString();
        goodReceiverPhone = in.readString();
        goodReceiverAddress = in.readString();
        orderCreateTime = in.readLong();
        orderPaymentDate = in.readLong();
        deliveryDate = in.readLong();
        receiveTime = in.readLong();
        orderDeliveryFee = in.readDouble();
        orderCancelReasion = in.readString();
        orderPromotionDiscount = in.readDouble();
        grfCode = in.readString();
        grfStatus = in.readInt();
        // paymentStatus comes after grfStatus in the stream, not next to orderStatus, matching the
        // write side.
        paymentStatus = in.readInt();
        // Rebuilds the item list through HappyBuyOrderProduct.CREATOR; a list written as null
        // comes back as null.
        propOrderItems = in.createTypedArrayList(HappyBuyOrderProduct.CREATOR);
    }

    /**
     * Required by the Parcelable contract so the platform can rebuild instances and arrays of this
     * type.
     */
    public static final Creator<HappyBuyOrderList> CREATOR = new Creator<HappyBuyOrderList>() {
        @Override
        public HappyBuyOrderList createFromParcel(Parcel in) {
            return new HappyBuyOrderList(in);
        }

        @Override
        public HappyBuyOrderList[] newArray(int size) {
            return new HappyBuyOrderList[size];
        }
    };

    /**
     * Unlike the order detail parser, this reads the response as a bare HappyBuyOrderList with no
     * ResultData wrapper. It returns a new object and leaves this one untouched.
     */
    @Override
    public HappyBuyOrderList parseNetworkResponse(String response, int SystemErrorCode) {

        HappyBuyOrderList item = null;
        try {
            Type type = new TypeToken<HappyBuyOrderList>() {
            }.getType();
            item = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            // Any parse exception is printed and swallowed, so the method returns null and callers
            // must check for it.
            e.printStackTrace();
        }
        return item;
    }


    /**
     * Zero because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(soCode);
        dest.writeInt(orderStatus);
        dest.writeDouble(money);
        dest.writeInt(orderPaymentMethod);
        dest.writeDouble(productAmount);
        dest.writeString(countOrderItem);
        dest.writeString(sumOrderItemNum);
        dest.writeString(goodReceiverName);
        dest.writeString(goodReceiverPhone);
        dest.writeString(goodReceiverAddress);
        dest.writeLong(orderCreateTime);
        dest.writeLong(orderPaymentDate);
        dest.writeLong(deliveryDate);
        dest.writeLong(receiveTime);
        dest.writeDouble(orderDeliveryFee);
        dest.writeString(orderCancelReasion);
        dest.writeDouble(orderPromotionDiscount);
        dest.writeString(grfCode);
        dest.writeInt(grfStatus);
        dest.writeInt(paymentStatus);
        // writeTypedList accepts a null list and writes a marker for it, which
        // createTypedArrayList reads back as null.
        dest.writeTypedList(propOrderItems);
    }
}
