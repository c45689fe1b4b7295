/*
 * A per-day record of a date string and a long goods count that can be built in two ways: from a
 * JSON string through parseNetworkResponse, or from an Android Parcel through CREATOR.
 * writeToParcel and the Parcel constructor work as a pair, so an instance passed between
 * components comes back with the same two values.
 */
package com.valnonia.core.bean.easybox;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class BoxSupplyPlanDayListItem implements Parcelable, IApiNetListItemMode<BoxSupplyPlanDayListItem> {

    private String rechargedDate;
    private long rechargedGoodsCounts;

    public String getRechargedDate() {
        return rechargedDate;
    }

    public void setRechargedDate(String rechargedDate) {
        this.rechargedDate = rechargedDate;
    }

    public long getRechargedGoodsCounts() {
        return rechargedGoodsCounts;
    }

    public void setRechargedGoodsCounts(long rechargedGoodsCounts) {
        this.rechargedGoodsCounts = rechargedGoodsCounts;
    }
    public BoxSupplyPlanDayListItem() {
    }

    /**
     * Reads the fields in the exact order that writeToParcel writes them, the string first and
     * then the long. A new field must be added to both methods at the same position, or later
     * values are read from the wrong place.
     */
    protected BoxSupplyPlanDayListItem(Parcel in) {
        rechargedDate = in.readString();
        rechargedGoodsCounts = in.readLong();
    }

    public static final Creator<BoxSupplyPlanDayListItem> CREATOR = new Creator<BoxSupplyPlanDayListItem>() {
        @Override
        public BoxSupplyPlanDayListItem createFromParcel(Parcel in) {
            return new BoxSupplyPlanDayListItem(in);
        }

        @Override
        public BoxSupplyPlanDayListItem[] newArray(int size) {
            return new BoxSupplyPlanDayListItem[size];
        }
    };

    /**
     * Does not fill this instance; it returns a new one parsed from the whole response. Any
     * exception during parsing is printed and null comes back, so callers must check for null.
     */
    @Override
    public BoxSupplyPlanDayListItem parseNetworkResponse(String response, int requestId) {
        BoxSupplyPlanDayListItem boxSupplyPlanDayListItem = null;
        try {
            Type type = new TypeToken<BoxSupplyPlanDayListItem>() {
            }.getType();
            boxSupplyPlanDayListItem = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return boxSupplyPlanDayListItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rechargedDate);
        dest.writeLong(rechargedGoodsCounts);
    }
}
