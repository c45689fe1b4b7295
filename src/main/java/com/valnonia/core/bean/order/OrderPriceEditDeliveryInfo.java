/*
 * Wraps an isMore int and a list of OrderPriceEditInfo records for parceling. The int is written
 * first and the typed list second, and the Parcel constructor reads them back in that order.
 */
package com.valnonia.core.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderPriceEditDeliveryInfo implements Parcelable{

    private int isMore;
    private ArrayList<OrderPriceEditInfo> records;

    /**
     * This is the only constructor and it is protected, so code outside the package and its
     * subclasses gets instances through CREATOR.
     */
    protected OrderPriceEditDeliveryInfo(Parcel in) {
        isMore = in.readInt();
        records = in.createTypedArrayList(OrderPriceEditInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isMore);
        // A null records list is written as a marker and comes back as null, not as an empty list.
        dest.writeTypedList(records);
    }

    public static final Creator<OrderPriceEditDeliveryInfo> CREATOR = new Creator<OrderPriceEditDeliveryInfo>() {
        @Override
        public OrderPriceEditDeliveryInfo createFromParcel(Parcel source) {
            return new OrderPriceEditDeliveryInfo(source);
        }

        @Override
        public OrderPriceEditDeliveryInfo[] newArray(int size) {
            return new OrderPriceEditDeliveryInfo[size];
        }
    };

    public int getIsMore() {
        return isMore;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public ArrayList<OrderPriceEditInfo> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<OrderPriceEditInfo> records) {
        this.records = records;
    }
}
