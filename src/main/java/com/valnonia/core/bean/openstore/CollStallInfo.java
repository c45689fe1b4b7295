/*
 * Carries a collected stall's logo, name, major business, the integers newPmNum, proPmNum and
 * haveCoupon, and its id, and can be passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write fields in the same order and with the same
 * types.
 */
package com.valnonia.core.bean.openstore;

import android.os.Parcel;
import android.os.Parcelable;

public class CollStallInfo implements Parcelable {
    private String stallLogo;
    private String stallName;
    private String majorBusiness;
    private int newPmNum;
    private int proPmNum;
    private int haveCoupon;
    private String stallId;

    public String getStallLogo() {
        return stallLogo;
    }

    public String getStallName() {
        return stallName;
    }

    public String getMajorBusiness() {
        return majorBusiness;
    }

    public int getNewPmNum() {
        return newPmNum;
    }

    public int getProPmNum() {
        return proPmNum;
    }

    public int getHaveCoupon() {
        return haveCoupon;
    }

    public String getStallId() {
        return stallId;
    }

    public CollStallInfo() {
    }

    /**
     * Reads exactly the sequence writeToParcel writes: three strings, three ints, then stallId.
     * Reordering one side alone shifts every later field.
     */
    protected CollStallInfo(Parcel in) {
        stallLogo = in.readString();
        stallName = in.readString();
        majorBusiness = in.readString();
        newPmNum = in.readInt();
        proPmNum = in.readInt();
        haveCoupon = in.readInt();
        stallId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stallLogo);
        dest.writeString(stallName);
        dest.writeString(majorBusiness);
        dest.writeInt(newPmNum);
        dest.writeInt(proPmNum);
        dest.writeInt(haveCoupon);
        dest.writeString(stallId);
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android locates the unmarshalling factory through this exact public static final field named
     * CREATOR.
     */
    public static final Creator<CollStallInfo> CREATOR = new Creator<CollStallInfo>() {
        @Override
        public CollStallInfo createFromParcel(Parcel in) {
            return new CollStallInfo(in);
        }

        @Override
        public CollStallInfo[] newArray(int size) {
            // newArray only allocates a typed array of nulls for the framework to fill.
            return new CollStallInfo[size];
        }
    };
}
