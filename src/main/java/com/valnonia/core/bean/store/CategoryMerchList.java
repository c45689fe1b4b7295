/*
 * Carries one merchandise entry of a category list (id, image, name, price, statue and stock) plus
 * a local isChecked flag, and passes it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel mirror each other field by field. CREATOR is what the framework
 * calls to rebuild instances from a Parcel.
 */
package com.valnonia.core.bean.store;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryMerchList implements Parcelable {
    private long merchId;
    private String merchImage;
    private String merchName;
    private double price;
    private int statue;
    private long stock;

    /**
     * Reads fields in exactly the order writeToParcel writes them: long, String, String, double,
     * int, long, byte. Adding or moving a field on one side alone shifts every later read.
     */
    protected CategoryMerchList(Parcel in) {
        merchId = in.readLong();
        merchImage = in.readString();
        merchName = in.readString();
        price = in.readDouble();
        statue = in.readInt();
        stock = in.readLong();
        // The flag travels as a byte written as 1 or 0, and any nonzero byte reads back as true.
        isChecked = in.readByte() != 0;
    }

    /**
     * Unlike the other fields, this selection flag is local state, yet it is still parcelled, so
     * it survives a Parcel round trip.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public CategoryMerchList() {
    }

    public long getMerchId() {
        return merchId;
    }

    public void setMerchId(long merchId) {
        this.merchId = merchId;
    }

    /**
     * The accessor names merchImg and stockNum differ from the fields merchImage and stock that
     * they read and write.
     */
    public String getMerchImg() {
        return merchImage;
    }

    public void setMerchImg(String merchImage) {
        this.merchImage = merchImage;
    }

    public String getMerchName() {
        return merchName;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public long getStockNum() {
        return stock;
    }

    public void setStockNum(long stock) {
        this.stock = stock;
    }


    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(merchId);
        dest.writeString(merchImage);
        dest.writeString(merchName);
        dest.writeDouble(price);
        dest.writeInt(statue);
        dest.writeLong(stock);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    /**
     * The framework looks this field up by the name CREATOR, so it must stay public, static and
     * final; newArray only allocates an empty array of the given size.
     */
    public static final Creator<CategoryMerchList> CREATOR = new Creator<CategoryMerchList>() {
        @Override
        public CategoryMerchList createFromParcel(Parcel in) {
            return new CategoryMerchList(in);
        }

        @Override
        public CategoryMerchList[] newArray(int size) {
            return new CategoryMerchList[size];
        }
    };
}
