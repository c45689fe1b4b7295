/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing. Passing an instance through a Parcel therefore yields a new, empty instance. Any field
 * added must be written and read on both sides in the same order.
 */
package com.valnonia.core.bean.repertory;

import android.os.Parcel;
import android.os.Parcelable;

public class MerchantRangePrice implements Parcelable {

    public MerchantRangePrice() {
    }

    protected MerchantRangePrice(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MerchantRangePrice> CREATOR = new Creator<MerchantRangePrice>() {
        @Override
        public MerchantRangePrice createFromParcel(Parcel in) {
            return new MerchantRangePrice(in);
        }

        @Override
        public MerchantRangePrice[] newArray(int size) {
            return new MerchantRangePrice[size];
        }
    };
}
