/*
 * Holds one merchandise entry of a bill: its pricing settings, range prices, product list and
 * reduce info, plus a selection flag and the row that shows it on screen. Instances travel between
 * Android components as a Parcel, so writeToParcel and the Parcel constructor must write and read
 * the same fields in the same order. isHasStockError scans the product list to flag entries that
 * cannot be fulfilled.
 */
package com.valnonia.core.bean.bill;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class Merchs implements Parcelable {
    /**
     * Selection flag; unlike the layout row it is parceled, as byte 1 or 0, so it survives the
     * trip.
     */
    boolean Ischeked;
    String merchId;
    String merchName;
    String merchImage;
    int minLimitNum;
    long topicId;
    int pricingType;
    int limitBuy;
    int supportMixed;
    String unitType;
    /**
     * Parceled as a typed list, so a null list is written as a null marker and read back as null
     * rather than as an empty list.
     */
    ArrayList<RangePrices> rangePrices;
    ArrayList<Products> products;
    String merchUnit;
    private int topicType;
    private int isCutMerchanModel;
    private ReduceInfo reduceInfo;
    private int isReducePresent;

    public Merchs() {
    }

    /** The row that shows this entry on a selection screen; not parceled. */
    transient LinearLayout linearLayout;

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }
    public int getIsReducePresent() {
        return isReducePresent;
    }

    public void setIsReducePresent(int isReducePresent) {
        this.isReducePresent = isReducePresent;
    }
    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }
    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public int getIsCutMerchanModel() {
        return isCutMerchanModel;
    }

    public void setIsCutMerchanModel(int isCutMerchanModel) {
        this.isCutMerchanModel = isCutMerchanModel;
    }
    public ReduceInfo getReduceInfo() {
        return reduceInfo;
    }

    public void setReduceInfo(ReduceInfo reduceInfo) {
        this.reduceInfo = reduceInfo;
    }
    public boolean ischeked() {
        return Ischeked;
    }

    public void setIscheked(boolean ischeked) {
        Ischeked = ischeked;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    public String getMerchName() {
        return merchName;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    public String getMerchImage() {
        return merchImage;
    }

    public void setMerchImage(String merchImage) {
        this.merchImage = merchImage;
    }

    public int getMinLimitNum() {
        return minLimitNum;
    }

    public void setMinLimitNum(int minLimitNum) {
        this.minLimitNum = minLimitNum;
    }

    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public int getLimitBuy() {
        return limitBuy;
    }

    public void setLimitBuy(int limitBuy) {
        this.limitBuy = limitBuy;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public int getSupportMixed() {
        return supportMixed;
    }

    public void setSupportMixed(int supportMixed) {
        this.supportMixed = supportMixed;
    }

    public ArrayList<RangePrices> getRangePrices() {
        return rangePrices;
    }

    public void setRangePrices(ArrayList<RangePrices> rangePrices) {
        this.rangePrices = rangePrices;
    }

    public ArrayList<Products> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Products> products) {
        this.products = products;
    }

    public String getMerchUnit() {
        return merchUnit;
    }

    public void setMerchUnit(String merchUnit) {
        this.merchUnit = merchUnit;
    }

    // true when any product is out of stock
    public boolean isHasStockError() {
        // A null product list counts as no stock error, so this returns false.
        if (products != null) {
            for (Products p : products) {
                // Stops at the first product without stock, e.g. with three products where the
                // second is out of stock it returns true after checking two; each element must be
                // non-null.
                if (!p.isHasStock()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, e.g. unitType before supportMixed and reduceInfo last, is the wire
        // format; the Parcel constructor reads in exactly this order, so any new field must be
        // added at the same position in both.
        dest.writeByte(this.Ischeked ? (byte) 1 : (byte) 0);
        dest.writeString(this.merchId);
        dest.writeString(this.merchName);
        dest.writeString(this.merchImage);
        dest.writeInt(this.minLimitNum);
        dest.writeLong(this.topicId);
        dest.writeInt(this.pricingType);
        dest.writeInt(this.limitBuy);
        dest.writeString(this.unitType);
        dest.writeInt(this.supportMixed);
        dest.writeTypedList(this.rangePrices);
        dest.writeTypedList(this.products);
        dest.writeString(this.merchUnit);
        dest.writeInt(this.topicType);
        dest.writeInt(this.isCutMerchanModel);
        dest.writeInt(this.isReducePresent);
        // writeParcelable records the concrete class before its contents and also accepts null,
        // which reads back as null.
        dest.writeParcelable(this.reduceInfo, flags);
    }

    protected Merchs(Parcel in) {
        // Mirrors writeToParcel step for step; a read out of order shifts every later field and
        // yields wrong values or a failed read.
        this.Ischeked = in.readByte() != 0;
        this.merchId = in.readString();
        this.merchName = in.readString();
        this.merchImage = in.readString();
        this.minLimitNum = in.readInt();
        this.topicId =in.readLong();
        this.pricingType = in.readInt();
        this.limitBuy = in.readInt();
        this.unitType = in.readString();
        this.supportMixed = in.readInt();
        this.rangePrices = in.createTypedArrayList(RangePrices.CREATOR);
        this.products = in.createTypedArrayList(Products.CREATOR);
        this.merchUnit = in.readString();
        this.topicType = in.readInt();
        this.isCutMerchanModel = in.readInt();
        this.isReducePresent = in.readInt();
        // The ReduceInfo class loader is needed so the parcel can find that class's CREATOR by the
        // name written on the other side.
        this.reduceInfo = in.readParcelable(ReduceInfo.class.getClassLoader());
    }

    /**
     * The Android Parcelable framework looks up this static field by name to rebuild instances and
     * arrays of them.
     */
    public static final Creator<Merchs> CREATOR = new Creator<Merchs>() {
        @Override
        public Merchs createFromParcel(Parcel source) {
            return new Merchs(source);
        }

        @Override
        public Merchs[] newArray(int size) {
            return new Merchs[size];
        }
    };
}
