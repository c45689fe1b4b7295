/*
 * Holds one prize entry: coupon and product names, prize count and unit, grant time, image, coupon
 * id and a selected flag. It implements Parcelable so it can travel in Intents and Bundles, and
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order.
 */
package com.valnonia.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LotrerytListBean implements Parcelable {
    private String couponName;
    private String prodName;
    private String prizeNum;
    private String unit;
    private long grantTime;
    private String prodImage;
    private int couponId;
    /**
     * selected is an int flag and the only field with a setter; it is parcelled too, so a
     * selection survives the trip.
     */
    private int selected;

    public String getCouponName() {
        return couponName;
    }

    public String getProdName() {
        return prodName;
    }

    public String getPrizeNum() {
        return prizeNum;
    }

    public String getUnit() {
        return unit;
    }

    public long getGrantTime() {
        return grantTime;
    }

    public String getProdImage() {
        return prodImage;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public LotrerytListBean() {
    }

    /**
     * Reads in the order writeToParcel writes: the five values up to grantTime, then prodImage,
     * couponId and selected. A new field must go at the same spot in both methods.
     */
    protected LotrerytListBean(Parcel in) {
        couponName = in.readString();
        prodName = in.readString();
        prizeNum = in.readString();
        unit = in.readString();
        grantTime = in.readLong();
        prodImage = in.readString();
        couponId = in.readInt();
        selected = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponName);
        dest.writeString(prodName);
        dest.writeString(prizeNum);
        dest.writeString(unit);
        dest.writeLong(grantTime);
        dest.writeString(prodImage);
        dest.writeInt(couponId);
        dest.writeInt(selected);
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<LotrerytListBean> CREATOR = new Creator<LotrerytListBean>() {
        @Override
        public LotrerytListBean createFromParcel(Parcel in) {
            return new LotrerytListBean(in);
        }

        @Override
        public LotrerytListBean[] newArray(int size) {
            return new LotrerytListBean[size];
        }
    };
}
