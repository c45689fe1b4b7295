/*
 * Holds one picture path and implements Parcelable, so it can be put in an Intent or Bundle by
 * writing and reading that single string.
 */
package com.valnonia.happybuylibs.bean.returngoods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Picture of one goods line of a return order.
 */
public class ImageUrlItem implements Parcelable {
    private String productPicPath;

    public ImageUrlItem() {
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    /**
     * Reads fields in the order writeToParcel writes them. A new field must go into both at the
     * same position, or every later value shifts.
     */
    protected ImageUrlItem(Parcel in) {
        productPicPath = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR and uses it to rebuild items and arrays from
     * a Parcel.
     */
    public static final Creator<ImageUrlItem> CREATOR = new Creator<ImageUrlItem>() {
        @Override
        public ImageUrlItem createFromParcel(Parcel in) {
            return new ImageUrlItem(in);
        }

        @Override
        public ImageUrlItem[] newArray(int size) {
            return new ImageUrlItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productPicPath);
    }
}
