/*
 * Holds an order's detail for price editing: buyer contact and address, amounts such as money,
 * freight, discounts and delivery-fee fields, times as longs, status and type ints, courier data,
 * and a list of per-product OrderPriceEditDetailMerchantInfo entries. Instances arrive by two
 * paths. parseNetworkResponse turns a JSON response string into a ResultData of this type through
 * ApiClient.parseFromJson, and writeToParcel with the Parcel constructor moves an instance between
 * Android components. The parcel layout is set by writeToParcel's order, not by field declaration
 * order, so those two methods must change together.
 */
package com.valnonia.core.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Implements IApiNetMode typed on itself, so an instance serves as the parser that yields a
 * ResultData of the same type. parseNetworkResponse reads none of the instance's own fields.
 */
public class OrderPriceEditDetail implements Parcelable, IApiNetMode<OrderPriceEditDetail> {
    private String cellphone;
    private String code;
    private String consigneeName;
    private double exemptionPostageAmount;
    /**
     * Time values are plain longs carried through unchanged; no unit or zone is applied anywhere
     * in this class.
     */
    private long createTime;
    private String cancelReason;
    private String courierCode;
    private String courierName;
    private int delayReceiveTimes;
    private int deliveryType;
    private double discountMoney;
    private double freight;
    private long finishTime;
    private double orderPromotionDiscount;
    /**
     * Starts at -1 only for instances built with the no-arg constructor. The Parcel constructor
     * overwrites it with the parceled double, so -1 survives a parcel round trip only if it was -1
     * when written.
     */
    private double orderEditDeliveryFee = -1;
    private double orderDeliveryFeeLimit;
    /**
     * This flag and the ones that follow are ints that are only copied, never checked, so any
     * value passes through unchanged.
     */
    private int isDisassembled;
    private int isEasygo;
    private int isLeaf;
    private int isOrderCanChange;
    private int isPriceCanChange;
    private long sendTime;
    private int logisticsStatus;
    private String msg;
    private double money;
    private long orderId;
    private int orderStatus;
    private int orderType;
    private int payStatus;
    private int payType;
    private String payTypeDesc;
    private String remark;
    private String streetAddress;
    private int total;
    private int totalCount;
    private long payedTime;
    /**
     * Parceled last as a typed list through OrderPriceEditDetailMerchantInfo.CREATOR, so each
     * element uses that class's own fixed layout. A null list reads back as null.
     */
    private ArrayList<OrderPriceEditDetailMerchantInfo> products;

    public ArrayList<OrderPriceEditDetailMerchantInfo> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<OrderPriceEditDetailMerchantInfo> products) {
        this.products = products;
    }

    /**
     * Used to build instances in code. All other fields then hold Java defaults, 0 or null, except
     * orderEditDeliveryFee, which is -1.
     */
    public OrderPriceEditDetail() {
    }

    /**
     * Reads 37 values in exactly the order writeToParcel wrote them, mixing strings, longs,
     * doubles and ints. For example, cellphone, code and consigneeName are strings and createTime
     * is a long. Reading any one value at the wrong width shifts every later read, so a mismatch
     * at createTime would corrupt everything from discountMoney through products.
     */
    protected OrderPriceEditDetail(Parcel in) {
        cellphone = in.readString();
        code = in.readString();
        consigneeName = in.readString();
        createTime = in.readLong();
        discountMoney = in.readDouble();
        exemptionPostageAmount = in.readDouble();
        freight = in.readDouble();
        isLeaf = in.readInt();
        isOrderCanChange = in.readInt();
        isPriceCanChange = in.readInt();
        // cancelReason, courierCode and courierName travel after the three flag ints, not where
        // they are declared. The write side keeps them at this same position.
        cancelReason = in.readString();
        courierCode = in.readString();
        courierName = in.readString();
        delayReceiveTimes = in.readInt();
        deliveryType = in.readInt();
        finishTime = in.readLong();
        isDisassembled = in.readInt();
        isEasygo = in.readInt();
        logisticsStatus = in.readInt();
        money = in.readDouble();
        orderId = in.readLong();
        orderPromotionDiscount = in.readDouble();
        msg = in.readString();
        // Replaces the -1 initializer with whatever double the sender wrote.
        orderEditDeliveryFee = in.readDouble();
        orderDeliveryFeeLimit = in.readDouble();
        orderStatus = in.readInt();
        orderType = in.readInt();
        payStatus = in.readInt();
        payType = in.readInt();
        payTypeDesc = in.readString();
        payedTime = in.readLong();
        remark = in.readString();
        sendTime = in.readLong();
        streetAddress = in.readString();
        total = in.readInt();
        totalCount = in.readInt();
        // products is read last. Anything appended after it in writeToParcel must be read after
        // this line.
        products = in.createTypedArrayList(OrderPriceEditDetailMerchantInfo.CREATOR);

    }

    public static final Creator<OrderPriceEditDetail> CREATOR = new Creator<OrderPriceEditDetail>() {
        @Override
        public OrderPriceEditDetail createFromParcel(Parcel in) {
            return new OrderPriceEditDetail(in);
        }

        @Override
        public OrderPriceEditDetail[] newArray(int size) {
            return new OrderPriceEditDetail[size];
        }
    };

    /**
     * Returns -1 for an instance from the no-arg constructor whose value has not been replaced.
     */
    public double getOrderEditDeliveryFee() {
        return orderEditDeliveryFee;
    }

    public void setOrderEditDeliveryFee(double orderEditDeliveryFee) {
        this.orderEditDeliveryFee = orderEditDeliveryFee;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public void setCourierCode(String courierCode) {
        this.courierCode = courierCode;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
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

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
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

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public int getIsOrderCanChange() {
        return isOrderCanChange;
    }

    public void setIsOrderCanChange(int isOrderCanChange) {
        this.isOrderCanChange = isOrderCanChange;
    }

    public int getIsPriceCanChange() {
        return isPriceCanChange;
    }

    public void setIsPriceCanChange(int isPriceCanChange) {
        this.isPriceCanChange = isPriceCanChange;
    }

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(int logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getOrderDeliveryFeeLimit() {
        return orderDeliveryFeeLimit;
    }

    public void setOrderDeliveryFeeLimit(double orderDeliveryFeeLimit) {
        this.orderDeliveryFeeLimit = orderDeliveryFeeLimit;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public double getOrderPromotionDiscount() {
        return orderPromotionDiscount;
    }

    public void setOrderPromotionDiscount(double orderPromotionDiscount) {
        this.orderPromotionDiscount = orderPromotionDiscount;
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

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public long getPayedTime() {
        return payedTime;
    }

    public void setPayedTime(long payedTime) {
        this.payedTime = payedTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public ResultData<OrderPriceEditDetail> parseNetworkResponse(String response, int rawResponseCode) {
        // Stays null unless parsing returns normally; that null is what the method returns after a
        // caught exception.
        ResultData<OrderPriceEditDetail> resultData = null;
        try {
            // An anonymous TypeToken subclass records the generic argument in its superclass
            // signature, which TypeToken reads at runtime. A plain class literal would lose the
            // type argument.
            Type type = new TypeToken<ResultData<OrderPriceEditDetail>>() {
            }.getType();
            resultData = ApiClient.parseFromJson(response, type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order fixes the wire layout. Each line must keep the same call kind
        // (writeString, writeLong, writeDouble or writeInt) as its read counterpart in the Parcel
        // constructor.
        dest.writeString(cellphone);
        dest.writeString(code);
        dest.writeString(consigneeName);
        dest.writeLong(createTime);
        dest.writeDouble(discountMoney);
        dest.writeDouble(exemptionPostageAmount);
        dest.writeDouble(freight);
        dest.writeInt(isLeaf);
        dest.writeInt(isOrderCanChange);
        dest.writeInt(isPriceCanChange);
        dest.writeString(cancelReason);
        dest.writeString(courierCode);
        dest.writeString(courierName);
        dest.writeInt(delayReceiveTimes);
        dest.writeInt(deliveryType);
        dest.writeLong(finishTime);
        dest.writeInt(isDisassembled);
        dest.writeInt(isEasygo);
        dest.writeInt(logisticsStatus);
        dest.writeDouble(money);
        dest.writeLong(orderId);
        dest.writeDouble(orderPromotionDiscount);
        dest.writeString(msg);
        // Written as is, including a -1 left from the initializer, so the receiver sees the same
        // value.
        dest.writeDouble(orderEditDeliveryFee);
        dest.writeDouble(orderDeliveryFeeLimit);
        dest.writeInt(orderStatus);
        dest.writeInt(orderType);
        dest.writeInt(payStatus);
        dest.writeInt(payType);
        dest.writeString(payTypeDesc);
        dest.writeLong(payedTime);
        dest.writeString(remark);
        dest.writeLong(sendTime);
        dest.writeString(streetAddress);
        dest.writeInt(total);
        dest.writeInt(totalCount);
        // Written last with writeTypedList, which stores each element without its class name. The
        // reader therefore has to name the element type through
        // OrderPriceEditDetailMerchantInfo.CREATOR.
        dest.writeTypedList(products);
    }

    /**
     * These accessors sit after writeToParcel, but exemptionPostageAmount travels sixth in the
     * parcel, right after discountMoney.
     */
    public double getExemptionPostageAmount() {
        return exemptionPostageAmount;
    }

    public void setExemptionPostageAmount(double exemptionPostageAmount) {
        this.exemptionPostageAmount = exemptionPostageAmount;
    }
}
