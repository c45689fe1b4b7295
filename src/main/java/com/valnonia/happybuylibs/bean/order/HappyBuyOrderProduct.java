/*
 * Holds one product line of an order and carries it across Android components as a Parcelable. The
 * Parcel constructor and writeToParcel handle the eight fields in one shared order. The copy
 * constructor gives HappyBuyOrderList.update an independent instance per item.
 */
package com.valnonia.happybuylibs.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

public class HappyBuyOrderProduct implements Parcelable {

    private String prodId;
    private String productCname;
    private String productPicPath;

    private long orderItemNum;
    private double orderItemPrice;
    private String unitName;
    /**
     * isGift is an int flag and is parcelled with writeInt and readInt.
     */
    private int isGift;

    private double promotionAmount; //优惠价格

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public long getOrderItemNum() {
        return orderItemNum;
    }

    public void setOrderItemNum(long orderItemNum) {
        this.orderItemNum = orderItemNum;
    }

    public double getOrderItemPrice() {
        return orderItemPrice;
    }

    public void setOrderItemPrice(double orderItemPrice) {
        this.orderItemPrice = orderItemPrice;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public double getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(double promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    /**
     * Reads in the same order writeToParcel writes; moving a field on one side only misaligns
     * every field after it.
     */
    protected HappyBuyOrderProduct(Parcel in) {
        prodId = in.readString();
        productCname = in.readString();
        productPicPath = in.readString();
        orderItemNum = in.readLong();
        orderItemPrice = in.readDouble();
        unitName = in.readString();
        isGift = in.readInt();
        promotionAmount = in.readDouble();
    }

    /**
     * Copies each field one to one. All fields are strings or primitives, and strings are
     * immutable, so the copy shares no mutable state with item. item must be non-null.
     */
    public HappyBuyOrderProduct(HappyBuyOrderProduct item){
        this.prodId = item.prodId;
        this.productCname = item.productCname;
        this.productPicPath = item.productPicPath;
        this.orderItemNum = item.orderItemNum;
        this.orderItemPrice = item.orderItemPrice;
        this.unitName = item.unitName;
        this.isGift = item.isGift;
        this.promotionAmount = item.promotionAmount;
    }

    /**
     * Parcelable factory used by createTypedArrayList in HappyBuyOrderList to rebuild each item.
     */
    public static final Creator<HappyBuyOrderProduct> CREATOR = new Creator<HappyBuyOrderProduct>() {
        @Override
        public HappyBuyOrderProduct createFromParcel(Parcel in) {
            return new HappyBuyOrderProduct(in);
        }

        @Override
        public HappyBuyOrderProduct[] newArray(int size) {
            return new HappyBuyOrderProduct[size];
        }
    };

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor exactly, ending with promotionAmount.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prodId);
        dest.writeString(productCname);
        dest.writeString(productPicPath);
        dest.writeLong(orderItemNum);
        dest.writeDouble(orderItemPrice);
        dest.writeString(unitName);
        dest.writeInt(isGift);
        dest.writeDouble(promotionAmount);
    }
}
