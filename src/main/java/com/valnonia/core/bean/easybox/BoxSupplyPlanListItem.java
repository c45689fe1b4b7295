/*
 * A list row for a supply plan that carries box identity, four long time values, a fee, a SKU
 * count, a status code and the assigned user, plus a local isChecked flag. Rows arrive either from
 * JSON through parseNetworkResponse or from a Parcel through CREATOR. writeToParcel emits the same
 * fourteen values that the Parcel constructor reads back, in the same order.
 */
package com.valnonia.core.bean.easybox;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class BoxSupplyPlanListItem implements Parcelable, IApiNetListItemMode<BoxSupplyPlanListItem> {

    /**
     * Selection flag kept with the row. A new row starts at false, and apart from its getter and
     * setter the flag only takes part in parceling, where it is stored as one byte.
     */
    private boolean isChecked = false;

    private long boxId;
    private String boxCode;
    private String building;
    private long completeTime;
    private double rechargedGoodsFee;
    private int rechargedGoodsSKUCounts;
    private long rechargedId;
    private long setTime;
    private int status;
    private long wantTime;
    private long cancelTime;
    /**
     * userId and userName are public as well as having accessors, so other code can set them
     * directly without going through the setters.
     */
    public long userId;
    public String userName;

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public BoxSupplyPlanListItem() {
    }

    /**
     * The order here must mirror writeToParcel field for field. isChecked is read as a byte where
     * any non-zero value means true, userName is read before userId, and cancelTime comes last.
     * Reordering one side without the other shifts every later value, so a long could end up read
     * from string data.
     */
    protected BoxSupplyPlanListItem(Parcel in) {
        boxId = in.readLong();
        boxCode = in.readString();
        building = in.readString();
        completeTime = in.readLong();
        rechargedGoodsFee = in.readDouble();
        rechargedGoodsSKUCounts = in.readInt();
        rechargedId = in.readLong();
        setTime = in.readLong();
        status = in.readInt();
        wantTime = in.readLong();
        isChecked = in.readByte() != 0;
        userName = in.readString();
        userId = in.readLong();
        cancelTime = in.readLong();
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    /**
     * isChecked is stored as the byte 1 or 0, which the Parcel constructor turns back into true or
     * false by testing for non-zero. A null string is written as null and is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(boxId);
        dest.writeString(boxCode);
        dest.writeString(building);
        dest.writeLong(completeTime);
        dest.writeDouble(rechargedGoodsFee);
        dest.writeInt(rechargedGoodsSKUCounts);
        dest.writeLong(rechargedId);
        dest.writeLong(setTime);
        dest.writeInt(status);
        dest.writeLong(wantTime);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(userName);
        dest.writeLong(userId);
        dest.writeLong(cancelTime);
    }

    /**
     * Zero because the row holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild rows. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<BoxSupplyPlanListItem> CREATOR = new Creator<BoxSupplyPlanListItem>() {
        @Override
        public BoxSupplyPlanListItem createFromParcel(Parcel in) {
            return new BoxSupplyPlanListItem(in);
        }

        @Override
        public BoxSupplyPlanListItem[] newArray(int size) {
            return new BoxSupplyPlanListItem[size];
        }
    };

    public long getBoxId() {
        return boxId;
    }

    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }

    public double getRechargedGoodsFee() {
        return rechargedGoodsFee;
    }

    public void setRechargedGoodsFee(double rechargedGoodsFee) {
        this.rechargedGoodsFee = rechargedGoodsFee;
    }

    public int getRechargedGoodsSKUCounts() {
        return rechargedGoodsSKUCounts;
    }

    public void setRechargedGoodsSKUCounts(int rechargedGoodsSKUCounts) {
        this.rechargedGoodsSKUCounts = rechargedGoodsSKUCounts;
    }

    public long getRechargedId() {
        return rechargedId;
    }

    public void setRechargedId(long rechargedId) {
        this.rechargedId = rechargedId;
    }

    public long getSetTime() {
        return setTime;
    }

    public void setSetTime(long setTime) {
        this.setTime = setTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getWantTime() {
        return wantTime;
    }

    public void setWantTime(long wantTime) {
        this.wantTime = wantTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Ignores requestId and this instance's state. The anonymous TypeToken subclass captures the
     * item type for the parser, and any parse exception is printed and turns into a null result.
     */
    @Override
    public BoxSupplyPlanListItem parseNetworkResponse(String response, int requestId) {
        BoxSupplyPlanListItem boxSupplyPlanListItem = null;
        try {
            Type type = new TypeToken<BoxSupplyPlanListItem>() {
            }.getType();
            boxSupplyPlanListItem = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return boxSupplyPlanListItem;
    }
}
