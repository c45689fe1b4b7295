/*
 * Category entry with a corner image URL, numeric id, key, name and a checked flag, made
 * Parcelable so Android can pass it between components. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, because a Parcel is read back sequentially. The only
 * constructor is protected, so code outside the package and its subclasses gets instances through
 * CREATOR.
 */
package com.valnonia.core.moduleBean.cms.zjw;

import android.os.Parcel;
import android.os.Parcelable;

public class ValnoniaCmsFirstCategory implements Parcelable {

    private String cornerUrl;
    private long id;
    private String key;
    private String name;
    private boolean checked;

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding or reordering a field
     * means changing both methods together.
     */
    protected ValnoniaCmsFirstCategory(Parcel in) {
        cornerUrl = in.readString();
        id = in.readLong();
        key = in.readString();
        name = in.readString();
        // The boolean travels as a single byte, so any non-zero value reads back as true.
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cornerUrl);
        dest.writeLong(id);
        dest.writeString(key);
        dest.writeString(name);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<ValnoniaCmsFirstCategory> CREATOR = new Creator<ValnoniaCmsFirstCategory>() {
        @Override
        public ValnoniaCmsFirstCategory createFromParcel(Parcel in) {
            return new ValnoniaCmsFirstCategory(in);
        }

        @Override
        public ValnoniaCmsFirstCategory[] newArray(int size) {
            return new ValnoniaCmsFirstCategory[size];
        }
    };

    public String getCornerUrl() {
        return cornerUrl;
    }

    public void setCornerUrl(String cornerUrl) {
        this.cornerUrl = cornerUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
