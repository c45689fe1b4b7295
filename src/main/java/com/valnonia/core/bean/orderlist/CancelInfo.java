/*
 * Holds one cancellation reason, its id and a selection flag, and moves it three ways: across
 * Android components as a Parcelable, through Checkable list widgets, and out of JSON via
 * parseNetworkResponse. The Parcel constructor and writeToParcel share one field order.
 */
package com.valnonia.core.bean.orderlist;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Checkable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

public class CancelInfo implements Parcelable, Checkable,IApiNetListItemMode<CancelInfo>{
    public String cancelReasonId;//原因id
    public String cancelReason;  //原因
    /**
     * Shared by setChecked/isChecked and setSelected/isSelected, so both pairs read and write the
     * same state.
     */
    public boolean isSelected;

    public CancelInfo() {

    }

    /**
     * Reads id, reason, then flag, the order writeToParcel writes them; changing one side alone
     * shifts the values.
     */
    protected CancelInfo(Parcel in) {
        cancelReasonId = in.readString();
        cancelReason = in.readString();
        // Any non-zero byte gives true, matching the 1 or 0 written in writeToParcel.
        isSelected = in.readByte() != 0;
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild CancelInfo objects
     * and arrays from a Parcel.
     */
    public static final Creator<CancelInfo> CREATOR = new Creator<CancelInfo>() {
        @Override
        public CancelInfo createFromParcel(Parcel in) {
            return new CancelInfo(in);
        }

        @Override
        public CancelInfo[] newArray(int size) {
            return new CancelInfo[size];
        }
    };

    @Override
    public void setChecked(boolean checked) {
        isSelected = checked;
    }

    @Override
    public boolean isChecked() {
        return isSelected;
    }

    @Override
    public void toggle() {

    }

    public String getCancelReasonId() {
        return cancelReasonId;
    }

    public void setCancelReasonId(String cancelReasonId) {
        this.cancelReasonId = cancelReasonId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public CancelInfo parseNetworkResponse(String data, int totalCount) {
        CancelInfo cancelInfo = null;
        try {
            // On a parse exception the trace is printed and null returned; totalCount is not used.
            cancelInfo = ApiClient.parseFromJson(data,
                    new TypeToken<CancelInfo>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cancelInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cancelReasonId);
        dest.writeString(cancelReason);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
