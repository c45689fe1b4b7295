/*
 * Holds one curtain style entry, made of its id, name and picture address, as an item of a list.
 * It implements Parcelable, so items can be passed between Android components; writeToParcel and
 * the Parcel constructor share one field order.
 */
package com.valnonia.curtain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnonia.core.bean.base.IApiNetListItemMode;

public class CurtainStyleListItem implements Parcelable,IApiNetListItemMode<CurtainStyleListItem> {
    /**
     * 窗帘款式id
     */
    private long curtainStyleId;
    /**
     * 窗帘款式名称
     */
    private String curtainStyleName;
    /**
     * 窗帘款式图片地址
     */
    private String curtainStylePicture;

    public long getCurtainStyleId() {
        return curtainStyleId;
    }

    public void setCurtainStyleId(long curtainStyleId) {
        this.curtainStyleId = curtainStyleId;
    }

    public String getCurtainStyleName() {
        return curtainStyleName;
    }

    public void setCurtainStyleName(String curtainStyleName) {
        this.curtainStyleName = curtainStyleName;
    }

    public String getCurtainStylePicture() {
        return curtainStylePicture;
    }

    public void setCurtainStylePicture(String curtainStylePicture) {
        this.curtainStylePicture = curtainStylePicture;
    }

    /**
     * Public no-argument constructor, kept alongside the protected Parcel constructor, so an item
     * can be created empty and filled by setters or by reflective mapping.
     */
    public CurtainStyleListItem() {
    }

    @Override
    public CurtainStyleListItem parseNetworkResponse(String response, int id) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: one long, then two strings, and the Parcel
        // constructor must read them in this same order.
        dest.writeLong(this.curtainStyleId);
        dest.writeString(this.curtainStyleName);
        dest.writeString(this.curtainStylePicture);
    }

    protected CurtainStyleListItem(Parcel in) {
        this.curtainStyleId = in.readLong();
        this.curtainStyleName = in.readString();
        this.curtainStylePicture = in.readString();
    }

    /**
     * Static creator Android requires to rebuild items and arrays of items from a Parcel.
     */
    public static final Parcelable.Creator<CurtainStyleListItem> CREATOR = new Parcelable.Creator<CurtainStyleListItem>() {
        @Override
        public CurtainStyleListItem createFromParcel(Parcel source) {
            return new CurtainStyleListItem(source);
        }

        @Override
        public CurtainStyleListItem[] newArray(int size) {
            return new CurtainStyleListItem[size];
        }
    };
}
