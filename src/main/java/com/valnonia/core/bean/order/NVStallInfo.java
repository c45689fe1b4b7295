/*
 * Holds one stall's id, name, mobile and remark together with its list of NvOrderInfo products,
 * and moves them across Android Parcels. Parcel reads are positional, so writeToParcel and the
 * Parcel constructor must keep the same field order and types.
 */
package com.valnonia.core.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NVStallInfo implements Parcelable {

    private String remark;
    private long stallsId;
    private String stallsName;
    private String stallsMobile;

    /**
     * This field is package-private rather than private. It is parceled last as a typed list
     * through NvOrderInfo.CREATOR, so a null list written out comes back as null.
     */
    ArrayList<NvOrderInfo> products;

    /**
     * This is the only constructor, and the CREATOR calls it. It reads the long id, then name,
     * mobile and remark as strings, then products, matching writeToParcel. Remark is declared
     * first but travels fourth.
     */
    protected NVStallInfo(Parcel in) {
        stallsId = in.readLong();
        stallsName = in.readString();
        stallsMobile = in.readString();
        remark = in.readString();
        products = in.createTypedArrayList(NvOrderInfo.CREATOR);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getStallsId() {
        return stallsId;
    }

    public void setStallsId(long stallsId) {
        this.stallsId = stallsId;
    }

    public String getStallsName() {
        return stallsName;
    }

    public void setStallsName(String stallsName) {
        this.stallsName = stallsName;
    }

    public String getStallsMobile() {
        return stallsMobile;
    }

    public void setStallsMobile(String stallsMobile) {
        this.stallsMobile = stallsMobile;
    }

    public ArrayList<NvOrderInfo> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<NvOrderInfo> products) {
        this.products = products;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parceled values is a file descriptor.
        return 0;
    }

    public static final Creator<NVStallInfo> CREATOR = new Creator<NVStallInfo>() {
        @Override
        public NVStallInfo createFromParcel(Parcel in) {
            return new NVStallInfo(in);
        }

        @Override
        public NVStallInfo[] newArray(int size) {
            return new NVStallInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire layout that the Parcel constructor reads back. A new field
        // must be written and read at the same position in both methods.
        dest.writeLong(stallsId);
        dest.writeString(stallsName);
        dest.writeString(stallsMobile);
        dest.writeString(remark);
        dest.writeTypedList(products);
    }
}
