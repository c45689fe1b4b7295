/*
 * Parcelable record of a user's id, name and mobile plus four integer counts. UnSalableManageBean
 * carries it as a nested value and parcels it through writeValue and readValue. The Parcel
 * constructor and writeToParcel must list the fields in the same order. The three-argument
 * constructor leaves all four counts at 0.
 */
package com.valnonia.core.bean.easybox;

import android.os.Parcel;
import android.os.Parcelable;

public class Zzuser implements Parcelable {

    private String userId;
    private String userName;
    private String userMobile;
    private int boxHasBindedCount;
    private int boxReadyToBindCount;
    private int goodsRechargedshCount;
    private int goodsRechargeypqCount;

    public Zzuser() {
    }

    /**
     * The four count fields keep their default of 0 with this constructor.
     */
    public Zzuser(String userId, String userName, String userMobile) {
        this.userId = userId;
        this.userName = userName;
        this.userMobile = userMobile;
    }

    public Zzuser(String userId, String userName, String userMobile, int boxHasBindedCount, int boxReadyToBindCount, int goodsRechargedshCount, int goodsRechargeypqCount) {
        this.userId = userId;
        this.userName = userName;
        this.userMobile = userMobile;
        this.boxHasBindedCount = boxHasBindedCount;
        this.boxReadyToBindCount = boxReadyToBindCount;
        this.goodsRechargedshCount = goodsRechargedshCount;
        this.goodsRechargeypqCount = goodsRechargeypqCount;
    }

    /**
     * The order is three strings and then four ints, matching writeToParcel one for one. A
     * reordered or added field must change both methods, or later values shift.
     */
    protected Zzuser(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        userMobile = in.readString();
        boxHasBindedCount = in.readInt();
        boxReadyToBindCount = in.readInt();
        goodsRechargedshCount = in.readInt();
        goodsRechargeypqCount = in.readInt();
    }

    public int getBoxHasBindedCount() {
        return boxHasBindedCount;
    }

    public void setBoxHasBindedCount(int boxHasBindedCount) {
        this.boxHasBindedCount = boxHasBindedCount;
    }

    public int getBoxReadyToBindCount() {
        return boxReadyToBindCount;
    }

    public void setBoxReadyToBindCount(int boxReadyToBindCount) {
        this.boxReadyToBindCount = boxReadyToBindCount;
    }

    public int getGoodsRechargedshCount() {
        return goodsRechargedshCount;
    }

    public void setGoodsRechargedshCount(int goodsRechargedshCount) {
        this.goodsRechargedshCount = goodsRechargedshCount;
    }

    public int getGoodsRechargeypqCount() {
        return goodsRechargeypqCount;
    }

    public void setGoodsRechargeypqCount(int goodsRechargeypqCount) {
        this.goodsRechargeypqCount = goodsRechargeypqCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change in this sequence must be mirrored in the Parcel constructor above.
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userMobile);
        dest.writeInt(boxHasBindedCount);
        dest.writeInt(boxReadyToBindCount);
        dest.writeInt(goodsRechargedshCount);
        dest.writeInt(goodsRechargeypqCount);
    }

    /**
     * Android locates this field by name when readValue in UnSalableManageBean rebuilds a nested
     * user through the Zzuser class loader.
     */
    public static final Creator<Zzuser> CREATOR = new Creator<Zzuser>() {
        @Override
        public Zzuser createFromParcel(Parcel in) {
            return new Zzuser(in);
        }

        @Override
        public Zzuser[] newArray(int size) {
            return new Zzuser[size];
        }
    };
}
