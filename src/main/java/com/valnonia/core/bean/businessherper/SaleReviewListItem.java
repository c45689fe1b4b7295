/*
 * One point of a sales review series: an average sale value and a date string. It is Parcelable so
 * that instances and lists of them can be passed between Android components.
 */
package com.valnonia.core.bean.businessherper;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleReviewListItem implements Parcelable {
    private double averageSale;
    private String dateTime;

    public double getAverageSale() {
        return averageSale;
    }

    public String getDateTime() {
        return dateTime;
    }

    public SaleReviewListItem() {
    }

    /**
     * The read order must match writeToParcel: the double first, then the string. A null dateTime
     * round-trips as null because Parcel string writes preserve null.
     */
    protected SaleReviewListItem(Parcel in) {
        averageSale = in.readDouble();
        dateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(averageSale);
        dest.writeString(dateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaleReviewListItem> CREATOR = new Creator<SaleReviewListItem>() {
        @Override
        public SaleReviewListItem createFromParcel(Parcel in) {
            return new SaleReviewListItem(in);
        }

        @Override
        public SaleReviewListItem[] newArray(int size) {
            return new SaleReviewListItem[size];
        }
    };
}
