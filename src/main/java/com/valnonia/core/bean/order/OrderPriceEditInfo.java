/*
 * Records one price change on an order: createTime, the previous price pricePrev and the new
 * price. It is Parcelable, with the three values written and read as long, double, double in that
 * order. Nothing here sets them after construction.
 */
package com.valnonia.core.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPriceEditInfo implements Parcelable {
    private long createTime;
    private double pricePrev;
    private double price;

    public long getCreateTime() {
        return createTime;
    }

    public double getPricePrev() {
        return pricePrev;
    }

    public double getPrice() {
        return price;
    }

    public OrderPriceEditInfo() {
    }

    /**
     * The order must match writeToParcel. Swapping the two readDouble calls would silently
     * exchange the old and new prices, since both are doubles.
     */
    protected OrderPriceEditInfo(Parcel in) {
        createTime = in.readLong();
        pricePrev = in.readDouble();
        price = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createTime);
        dest.writeDouble(pricePrev);
        dest.writeDouble(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderPriceEditInfo> CREATOR = new Creator<OrderPriceEditInfo>() {
        @Override
        public OrderPriceEditInfo createFromParcel(Parcel in) {
            return new OrderPriceEditInfo(in);
        }

        @Override
        public OrderPriceEditInfo[] newArray(int size) {
            return new OrderPriceEditInfo[size];
        }
    };
}
