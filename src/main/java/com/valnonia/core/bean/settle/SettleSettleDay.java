/*
 * Holds a settlement entry (a pay-date string, an amount and a week string) and moves it across
 * Android component boundaries as a Parcelable.
 */
package com.valnonia.core.bean.settle;

import android.os.Parcel;
import android.os.Parcelable;

public class SettleSettleDay implements Parcelable {

    private String orderPayDate;
    private double settleAmount;
    private String week;

    /**
     * The only constructor, and it needs a Parcel; its reads must keep the order that
     * writeToParcel writes in: string, then double, then string.
     */
    protected SettleSettleDay(Parcel in) {
        orderPayDate = in.readString();
        settleAmount = in.readDouble();
        week = in.readString();
    }

    public static final Creator<SettleSettleDay> CREATOR = new Creator<SettleSettleDay>() {
        @Override
        public SettleSettleDay createFromParcel(Parcel in) {
            return new SettleSettleDay(in);
        }

        @Override
        public SettleSettleDay[] newArray(int size) {
            return new SettleSettleDay[size];
        }
    };

    public String getOrderPayDate() {
        return orderPayDate;
    }

    public void setOrderPayDate(String orderPayDate) {
        this.orderPayDate = orderPayDate;
    }

    public double getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(double settleAmount) {
        this.settleAmount = settleAmount;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the layout that the Parcel constructor reads back, so a reordering here
        // needs the same reordering there.
        dest.writeString(orderPayDate);
        dest.writeDouble(settleAmount);
        dest.writeString(week);
    }
}
