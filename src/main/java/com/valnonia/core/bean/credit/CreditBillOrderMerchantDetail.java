/*
 * Carries a product picture path between Android components by implementing Parcelable with a
 * single string field.
 */
package com.valnonia.core.bean.credit;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditBillOrderMerchantDetail implements Parcelable {
    private String productPicPath;

    public String getProductPicPath() {
        return productPicPath;
    }

    public CreditBillOrderMerchantDetail() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them. Adding a field means changing
     * both methods together, or the data shifts.
     */
    protected CreditBillOrderMerchantDetail(Parcel in) {
        productPicPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productPicPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<CreditBillOrderMerchantDetail> CREATOR = new Creator<CreditBillOrderMerchantDetail>() {
        @Override
        public CreditBillOrderMerchantDetail createFromParcel(Parcel in) {
            return new CreditBillOrderMerchantDetail(in);
        }

        @Override
        public CreditBillOrderMerchantDetail[] newArray(int size) {
            return new CreditBillOrderMerchantDetail[size];
        }
    };
}
