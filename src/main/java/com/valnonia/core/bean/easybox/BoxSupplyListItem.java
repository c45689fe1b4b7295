/*
 * Represents one supply request row in a list: the target box, its creation, cancel and set times,
 * the wanted time both as a long and as a String, product count, recharge fee and id, status, the
 * requesting user, and an isChecked selection flag. Instances come from parseNetworkResponse or
 * from a parcel. writeToParcel and the Parcel constructor move all fifteen fields in the same
 * fixed order.
 */
package com.valnonia.core.bean.easybox;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

public class BoxSupplyListItem implements Parcelable,IApiNetListItemMode<BoxSupplyListItem>{
    private long boxId;
    private String boxCode;
    private long cancelTime;
    private long createTime;
    private long productCounts;
    private double rechargeFee;
    private long rechargedId;
    private int status;
    private long wantTime;
    /**
     * wantTimeApp is a String kept beside the numeric wantTime; nothing in this class derives one
     * from the other, so setting one leaves the other as it was.
     */
    private String wantTimeApp;
    private String address;
    private long userId;
    private String userName;
    /**
     * isChecked is written to the parcel as well, so a row keeps its checked state after being
     * parceled and rebuilt.
     */
    private boolean isChecked;
    private long setTime;

    public long getSetTime() {
        return setTime;
    }

    public void setSetTime(long setTime) {
        this.setTime = setTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go into the parcel in this exact order and are read back in the same order in the
        // Parcel constructor; a Parcel keeps no field names, so position is the only link.
        dest.writeLong(this.boxId);
        dest.writeString(this.boxCode);
        dest.writeLong(this.cancelTime);
        dest.writeLong(this.createTime);
        dest.writeLong(this.productCounts);
        dest.writeDouble(this.rechargeFee);
        dest.writeLong(this.rechargedId);
        dest.writeInt(this.status);
        dest.writeLong(this.wantTime);
        dest.writeString(this.wantTimeApp);
        dest.writeString(this.address);
        dest.writeLong(this.userId);
        dest.writeString(this.userName);
        // The boolean goes out as a single byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(isChecked ? (byte) 1 : (byte) 0);
        // setTime is written last and read last; a new field must take the same position in both
        // methods.
        dest.writeLong(this.setTime);

    }

    protected BoxSupplyListItem(Parcel in) {
        this.boxId = in.readLong();
        this.boxCode = in.readString();
        this.cancelTime = in.readLong();
        this.createTime = in.readLong();
        this.productCounts = in.readLong();
        this.rechargeFee = in.readDouble();
        this.rechargedId = in.readLong();
        this.status = in.readInt();
        this.wantTime = in.readLong();
        this.wantTimeApp = in.readString();
        this.address = in.readString();
        this.userId = in.readLong();
        this.userName = in.readString();
        this.isChecked = in.readByte() != 0;
        this.setTime = in.readLong();

    }

    /**
     * Android calls this CREATOR to rebuild a row from a parcel; newArray returns an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<BoxSupplyListItem> CREATOR = new Parcelable.Creator<BoxSupplyListItem>() {
        @Override
        public BoxSupplyListItem createFromParcel(Parcel source) {
            return new BoxSupplyListItem(source);
        }

        @Override
        public BoxSupplyListItem[] newArray(int size) {
            return new BoxSupplyListItem[size];
        }
    };

    public long getBoxId() {
        return boxId;
    }

    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    /**
     * getBoxNumber and setBoxNumber read and write boxCode, the same field as getBoxCode and
     * setBoxCode, so a value set through either pair is seen by both.
     */
    public String getBoxNumber() {
        return boxCode;
    }

    public void setBoxNumber(String boxNumber) {
        this.boxCode = boxNumber;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getProductCounts() {
        return productCounts;
    }

    public void setProductCounts(long productCounts) {
        this.productCounts = productCounts;
    }

    public double getRechargeFee() {
        return rechargeFee;
    }

    public void setRechargeFee(double rechargeFee) {
        this.rechargeFee = rechargeFee;
    }

    public long getRechargedId() {
        return rechargedId;
    }

    public void setRechargedId(long rechargedId) {
        this.rechargedId = rechargedId;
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

    public String getWantTimeApp() {
        return wantTimeApp;
    }

    public void setWantTimeApp(String wantTimeApp) {
        this.wantTimeApp = wantTimeApp;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public BoxSupplyListItem() {
    }

    @Override
    public BoxSupplyListItem parseNetworkResponse(String response, int id) {
        // Parsed as a bare row, not wrapped in ResultData; null comes back when parsing throws.
        BoxSupplyListItem obj = null;
        try {
            obj = ApiClient.parseFromJson(response, new TypeToken<BoxSupplyListItem>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
