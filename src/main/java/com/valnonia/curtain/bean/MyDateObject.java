/*
 * Extends DateObject with a selection flag and a RequiredTime extra, and parcels year, month,
 * date, the extra and the flag. writeToParcel and CREATOR.createFromParcel must keep the same
 * order: three ints, one Serializable, then one int.
 */
package com.valnonia.curtain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnonia.core.bean.DateObject;

public class MyDateObject extends DateObject {

    /**
     *   是否选中
     */
    private int isSelect;
    /**
     *   时间
     */
    private RequiredTime ExtraData;
    protected int date;
    protected int month;
    protected int year;

    public MyDateObject() {
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public RequiredTime getExtraData() {
        return ExtraData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.date);
        // The extra goes through Java serialization, so RequiredTime must implement Serializable;
        // a null extra is written as null and reads back as null.
        dest.writeSerializable(this.ExtraData);
        dest.writeInt(this.isSelect);
    }


    public void setExtraData(RequiredTime ExtraData) {
        this.ExtraData = ExtraData;
    }

    public static final Parcelable.Creator<MyDateObject> CREATOR = new Parcelable.Creator<MyDateObject>() {
        public MyDateObject[] newArray(int size) {
            return new MyDateObject[size];
        }

        public MyDateObject createFromParcel(Parcel source) {
            // Builds the object with the no-argument constructor and assigns the fields directly,
            // which the nested creator may do; the reads follow the write order exactly.
            MyDateObject mData = new MyDateObject();
            mData.year = source.readInt();
            mData.month = source.readInt();
            mData.date = source.readInt();
            mData.ExtraData = (RequiredTime) source.readSerializable();
            mData.isSelect = source.readInt();
            return mData;
        }
    };
}
