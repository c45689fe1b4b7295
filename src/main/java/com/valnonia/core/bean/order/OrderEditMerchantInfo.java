/*
 * Carries one order line for editing and parcels it: quantity, unit price, product id, image,
 * name, serial SKU, item id, the isMore and isGift ints, and a list of OrderPriceEditInfo records.
 * The public no-arg constructor plus setters builds an instance in code. CREATOR rebuilds one from
 * a Parcel filled by writeToParcel, reading the same sequence the constructor comment lists.
 */
package com.valnonia.core.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderEditMerchantInfo implements Parcelable{

    /**
     * Kept as an int, not a boolean. The code only copies it, so any int value round-trips
     * unchanged.
     */
    private int isMore;
    private int orderItemNum;
    private double orderItemPrice;
    private long productId;
    private String productImage;
    private String productName;
    private String productSerialSku;
    /**
     * This nested list is parceled through OrderPriceEditInfo.CREATOR. A null list is written as a
     * marker and read back as null, while an empty list reads back as an empty ArrayList.
     */
    private ArrayList<OrderPriceEditInfo> records;
    private long soItemId;
    /**
     * Declared last and also parceled last, after soItemId, even though its accessors sit above
     * the constructors.
     */
    private int isGift;

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    /**
     * Used to build instances in code. The Parcel constructor is protected and is normally reached
     * through CREATOR.
     */
    public OrderEditMerchantInfo() {
    }

    /**
     * Reads mirror writeToParcel: isMore, orderItemNum, orderItemPrice, productId, image, name,
     * sku, records, soItemId, isGift. A type mismatch here, such as readInt for a long, misaligns
     * everything after it.
     */
    protected OrderEditMerchantInfo(Parcel in) {
        isMore = in.readInt();
        orderItemNum = in.readInt();
        orderItemPrice = in.readDouble();
        productId = in.readLong();
        productImage = in.readString();
        productName = in.readString();
        productSerialSku = in.readString();
        // The typed list sits between the string fields and soItemId. Its element layout must
        // match what OrderPriceEditInfo writes, or soItemId and isGift are read from the wrong
        // bytes.
        records = in.createTypedArrayList(OrderPriceEditInfo.CREATOR);
        soItemId = in.readLong();
        isGift = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the same-typed read at the same position in the Parcel
        // constructor. To add a field, append a write after isGift and a matching read after the
        // isGift read.
        dest.writeInt(isMore);
        dest.writeInt(orderItemNum);
        dest.writeDouble(orderItemPrice);
        dest.writeLong(productId);
        dest.writeString(productImage);
        dest.writeString(productName);
        dest.writeString(productSerialSku);
        dest.writeTypedList(records);
        dest.writeLong(soItemId);
        dest.writeInt(isGift);
    }

    /**
     * Android uses this to rebuild instances from a Parcel. newArray supplies correctly typed
     * arrays when arrays of this class are unparceled.
     */
    public static final Creator<OrderEditMerchantInfo> CREATOR = new Creator<OrderEditMerchantInfo>() {
        @Override
        public OrderEditMerchantInfo createFromParcel(Parcel source) {
            return new OrderEditMerchantInfo(source);
        }

        @Override
        public OrderEditMerchantInfo[] newArray(int size) {
            return new OrderEditMerchantInfo[size];
        }
    };

    public int getIsMore() {
        return isMore;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public int getOrderItemNum() {
        return orderItemNum;
    }

    public void setOrderItemNum(int orderItemNum) {
        this.orderItemNum = orderItemNum;
    }

    public double getOrderItemPrice() {
        return orderItemPrice;
    }

    public void setOrderItemPrice(double orderItemPrice) {
        this.orderItemPrice = orderItemPrice;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSerialSku() {
        return productSerialSku;
    }

    public void setProductSerialSku(String productSerialSku) {
        this.productSerialSku = productSerialSku;
    }

    public ArrayList<OrderPriceEditInfo> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<OrderPriceEditInfo> records) {
        this.records = records;
    }

    public long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(long soItemId) {
        this.soItemId = soItemId;
    }
}
