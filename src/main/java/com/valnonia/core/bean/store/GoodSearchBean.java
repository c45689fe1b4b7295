/*
 * Describes one product search hit (merchId, productName, picUrl and two int flags, canMixSale and
 * canSale) and can be both parsed from JSON and passed through a Parcel. Unlike the
 * ResultData-based beans, parseNetworkResponse here returns a bare GoodSearchBean, matching the
 * list-item interface it implements.
 */
package com.valnonia.core.bean.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class GoodSearchBean implements Parcelable,IApiNetListItemMode<GoodSearchBean> {
    private String merchId;
    private String productName;
    private int canMixSale;
    private int canSale;
    private String picUrl;

    public int getCanSale() {
        return canSale;
    }

    public void setCanSale(int canSale) {
        this.canSale = canSale;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getCanMixSale() {
        return canMixSale;
    }

    public void setCanMixSale(int canMixSale) {
        this.canMixSale = canMixSale;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public GoodSearchBean() {
    }

    /**
     * Reads in writeToParcel's order: String, String, int, int, String. The two ints sit between
     * strings, so reordering either side corrupts every value after the mismatch.
     */
    protected GoodSearchBean(Parcel in) {
        merchId = in.readString();
        productName = in.readString();
        canMixSale = in.readInt();
        canSale = in.readInt();
        picUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GoodSearchBean parseNetworkResponse(String response, int id) {
        GoodSearchBean data = null;
        try {
            // The token names GoodSearchBean itself with no envelope, so the text passed in must
            // describe one item object.
            Type dataType = new TypeToken<GoodSearchBean>() {}.getType();
            data = ApiClient.parseFromJson(response, dataType);
        } catch (Exception e) { e.printStackTrace();}
        return data;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchId);
        dest.writeString(productName);
        dest.writeInt(canMixSale);
        dest.writeInt(canSale);
        dest.writeString(picUrl);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; it must keep the name CREATOR
     * for Parcel lookups to find it.
     */
    public static final Creator<GoodSearchBean> CREATOR = new Creator<GoodSearchBean>() {
        @Override
        public GoodSearchBean createFromParcel(Parcel in) {
            return new GoodSearchBean(in);
        }

        @Override
        public GoodSearchBean[] newArray(int size) {
            return new GoodSearchBean[size];
        }
    };
}
