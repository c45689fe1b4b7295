/*
 * Extends the delivery step bean so it can be parcelled between Android components and parsed from
 * JSON as a list item. The inherited fields are package-private, which is what lets this class
 * read and write them directly.
 */
package com.valnonia.core.bean.deliverry;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class DeliveryDetailList extends DeliverryDetailList implements IApiNetListItemMode<DeliveryDetailList>, Parcelable {
    public DeliveryDetailList() {
    }

    /**
     * acceptStation is read before acceptTime to match the order in which writeToParcel writes
     * them. Swapping either side puts each value into the other field.
     */
    protected DeliveryDetailList(Parcel in) {
        acceptStation = in.readString();
        acceptTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acceptStation);
        dest.writeString(acceptTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeliveryDetailList> CREATOR = new Creator<DeliveryDetailList>() {
        @Override
        public DeliveryDetailList createFromParcel(Parcel in) {
            return new DeliveryDetailList(in);
        }

        @Override
        public DeliveryDetailList[] newArray(int size) {
            return new DeliveryDetailList[size];
        }
    };

    /**
     * Parses one bare item, not a ResultData wrapper. It prints the trace and returns null on any
     * exception, and it ignores id.
     */
    @Override
    public DeliveryDetailList parseNetworkResponse(String response, int id) {
        DeliveryDetailList item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<DeliveryDetailList>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
