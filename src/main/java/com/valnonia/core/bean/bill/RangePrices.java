/*
 * A price and quantity pair that can be passed between Android components as a Parcelable.
 */
package com.valnonia.core.bean.bill;

import android.os.Parcel;
import android.os.Parcelable;

public class RangePrices implements Parcelable {
    private double price;
    private int quantity;

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public RangePrices() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, double then int. Swapping either
     * side misaligns the bytes and produces wrong values.
     */
    protected RangePrices(Parcel in) {
        price = in.readDouble();
        quantity = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(price);
        dest.writeInt(quantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild instances. newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<RangePrices> CREATOR = new Creator<RangePrices>() {
        @Override
        public RangePrices createFromParcel(Parcel in) {
            return new RangePrices(in);
        }

        @Override
        public RangePrices[] newArray(int size) {
            return new RangePrices[size];
        }
    };
}
