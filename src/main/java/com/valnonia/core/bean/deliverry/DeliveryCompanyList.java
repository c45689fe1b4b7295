/*
 * Holds a single shipper's name and code, both strings, despite the plural class name. It is built
 * from JSON by parseNetworkResponse or from a Parcel through CREATOR. writeToParcel writes the
 * name and then the code, which is the order the Parcel constructor reads them back.
 */
package com.valnonia.core.bean.deliverry;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

public class DeliveryCompanyList implements Parcelable,IApiNetListItemMode<DeliveryCompanyList> {

    private String shipperName;
    private String shipperCode;


    public DeliveryCompanyList() {
        super();
    }

    /**
     * Reads shipperName before shipperCode. Swapping the order in this constructor or in
     * writeToParcel alone would silently exchange the two values.
     */
    protected DeliveryCompanyList(Parcel in) {
        shipperName = in.readString();
        shipperCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shipperName);
        dest.writeString(shipperCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeliveryCompanyList> CREATOR = new Creator<DeliveryCompanyList>() {
        @Override
        public DeliveryCompanyList createFromParcel(Parcel in) {
            return new DeliveryCompanyList(in);
        }

        @Override
        public DeliveryCompanyList[] newArray(int size) {
            return new DeliveryCompanyList[size];
        }
    };

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getShipperCode() {
        return shipperCode;
    }

    public void setShipperCode(String shipperCode) {
        this.shipperCode = shipperCode;
    }

    @Override
    public DeliveryCompanyList parseNetworkResponse( String response, int id ) {
        DeliveryCompanyList list =
                null;
        try {
            list = ApiClient.parseFromJson(response,new TypeToken< DeliveryCompanyList>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
