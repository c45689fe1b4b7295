/*
 * Carries one attribute value of a product category (a library id, a category id, a selection
 * flag, a numeric value and a name) and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor work as a pair: the fields are written and read back in
 * one fixed order. CREATOR is how the platform reaches that constructor when it rebuilds instances
 * or arrays.
 */
package com.valnonia.curtain.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryAttributeValueVO implements Parcelable {
    private long attributeLibraryId;//宽窄系列id
    private long categoryId;//产品分类id
    private int isSelect;//是否是子产品
    private double attributeLibraryValue;
    private String attributeName;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public long getAttributeLibraryId() {
        return attributeLibraryId;
    }

    public void setAttributeLibraryId(long attributeLibraryId) {
        this.attributeLibraryId = attributeLibraryId;
    }

    public double getAttributeLibraryValue() {
        return attributeLibraryValue;
    }

    public void setAttributeLibraryValue(double attributeLibraryValue) {
        this.attributeLibraryValue = attributeLibraryValue;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes long, long, int, double, String in that order, and the Parcel constructor must read
     * the same sequence. Adding or reordering a field means changing both places together, or
     * every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.attributeLibraryId);
        dest.writeLong(this.categoryId);
        dest.writeInt(this.isSelect);
        dest.writeDouble(this.attributeLibraryValue);
        dest.writeString(this.attributeName);
    }

    /**
     * Builds an instance field by field through the setters; the numbers start at 0 and
     * attributeName at null.
     */
    public CategoryAttributeValueVO() {
    }

    protected CategoryAttributeValueVO(Parcel in) {
        this.attributeLibraryId = in.readLong();
        this.categoryId = in.readLong();
        this.isSelect = in.readInt();
        this.attributeLibraryValue = in.readDouble();
        this.attributeName = in.readString();
    }

    public static final Parcelable.Creator<CategoryAttributeValueVO> CREATOR = new Parcelable.Creator<CategoryAttributeValueVO>() {
        @Override
        public CategoryAttributeValueVO createFromParcel(Parcel source) {
            return new CategoryAttributeValueVO(source);
        }

        @Override
        public CategoryAttributeValueVO[] newArray(int size) {
            return new CategoryAttributeValueVO[size];
        }
    };
}
