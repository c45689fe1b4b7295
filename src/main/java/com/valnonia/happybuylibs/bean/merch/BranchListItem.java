/*
 * Brand entry that can be parsed from JSON through ApiClient and also passed as an Android Parcel.
 * writeToParcel writes the name and then the id. CREATOR rebuilds an instance through the Parcel
 * constructor, which reads them back in that same order.
 */
package com.valnonia.happybuylibs.bean.merch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

import java.lang.reflect.Type;

@SuppressWarnings("ALL")
public class BranchListItem implements Parcelable, IApiNetListItemMode<BranchListItem> {

    private String brandName;
    private long brandId;
    public BranchListItem() {

    }

    /**
     * The read order must mirror writeToParcel exactly; a field added on only one side shifts
     * every value after it.
     */
    protected BranchListItem(Parcel in) {
        brandName = in.readString();
        brandId = in.readLong();
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandName);
        dest.writeLong(brandId);
    }

    public static final Creator<BranchListItem> CREATOR = new Creator<BranchListItem>() {
        @Override
        public BranchListItem createFromParcel(Parcel in) {
            return new BranchListItem(in);
        }

        @Override
        public BranchListItem[] newArray(int size) {
            return new BranchListItem[size];
        }
    };


    @Override
    public BranchListItem parseNetworkResponse(String response, int id) {
        // Builds a new instance from the JSON rather than filling this one. Any parse exception is
        // printed and swallowed, so a failure returns null, and the id argument is not used.
        BranchListItem tData = null;
        try {
            Type type = new TypeToken<BranchListItem>() {}.getType();
            tData = (BranchListItem) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tData;
    }
}
