/*
 * Represents one box in a list, with its code, id and goods fee as strings, plus an isChecked flag
 * that is not part of the sample JSON. parseNetworkResponse builds one entry from a JSON object,
 * and the Parcelable code carries the entry, flag included, between Android components.
 */
package com.valnonia.core.bean.easybox;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class TargetBoxListResp implements Parcelable , IApiNetListItemMode<TargetBoxListResp>{

    /**
     * boxCode : SM1452326745745
     * boxId : 230
     * goodsFee : 100
     */

    private String boxCode;
    private String boxId;
    /**
     * A String even though the sample value is a number; Gson reads a JSON number into a String
     * field as its text, so 100 becomes "100", and any arithmetic needs it parsed first.
     */
    private String goodsFee;

    private boolean isChecked;//调拨是否勾选该箱的编辑框

    public TargetBoxListResp() {
    }

    /**
     * Reads boxId before boxCode, the reverse of the order the fields are declared in; this works
     * because writeToParcel uses the same order, and the two methods must stay in step.
     */
    protected TargetBoxListResp(Parcel in) {
        boxId = in.readString();
        boxCode = in.readString();
        goodsFee = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        isChecked = in.readByte() != 0;
    }

    public static final Creator<TargetBoxListResp> CREATOR = new Creator<TargetBoxListResp>() {
        @Override
        public TargetBoxListResp createFromParcel(Parcel in) {
            return new TargetBoxListResp(in);
        }

        @Override
        public TargetBoxListResp[] newArray(int size) {
            return new TargetBoxListResp[size];
        }
    };

    /**
     * Returns null after printing the trace if the response cannot be parsed as a single box
     * object.
     */
    @Override
    public TargetBoxListResp parseNetworkResponse(String response, int id) {
        TargetBoxListResp data = null;
        try {
            Type type = new TypeToken<TargetBoxListResp>() {}.getType();
            data = (TargetBoxListResp) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getGoodsFee() {
        return goodsFee;
    }

    public void setGoodsFee(String goodsFee) {
        this.goodsFee = goodsFee;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(boxId);
        dest.writeString(boxCode);
        dest.writeString(goodsFee);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
