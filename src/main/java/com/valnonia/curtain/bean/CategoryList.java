/*
 * Carries one style category between screens: Gson fills it from the style category reply, and
 * Parcelable lets it travel in an Intent or Bundle. The parcel constructor must read the fields
 * back in exactly the order writeToParcel wrote them.
 */
package com.valnonia.curtain.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A curtain style category; isSelect 1 marks it as chosen in the style filter.
 */
public class CategoryList implements Parcelable {

    private long categoryId;
    private String categoryName;
    private int isSelect;

    /**
     * Gson uses this no-argument constructor when it builds the entries of StyleCategory's
     * categoryList.
     */
    public CategoryList() {
    }

    protected CategoryList(Parcel in) {
        categoryId = in.readLong();
        // categoryName may be null; writeString accepts null and readString returns it as null.
        categoryName = in.readString();
        isSelect = in.readInt();
    }

    public static final Creator<CategoryList> CREATOR = new Creator<CategoryList>() {
        @Override
        public CategoryList createFromParcel(Parcel in) {
            return new CategoryList(in);
        }

        @Override
        public CategoryList[] newArray(int size) {
            return new CategoryList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order (long, string, int) identical to the parcel constructor; a mismatch
        // misreads every later field.
        dest.writeLong(categoryId);
        dest.writeString(categoryName);
        dest.writeInt(isSelect);
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
