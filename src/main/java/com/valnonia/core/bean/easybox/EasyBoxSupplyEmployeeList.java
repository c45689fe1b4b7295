/*
 * A per-user row with a user id, mobile and name plus four long counters, built either from JSON
 * by parseNetworkResponse or from a Parcel by CREATOR. writeToParcel and the Parcel constructor
 * share one fixed order of the seven fields, five longs followed by two strings. An instance
 * passed between Android components depends on that order staying the same on both sides.
 */
package com.valnonia.core.bean.easybox;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class EasyBoxSupplyEmployeeList implements  Parcelable,IApiNetListItemMode<EasyBoxSupplyEmployeeList> {

    private long boxHasBindedCount;
    private long boxReadyToBindCount;
    private long goodsRechargedshCount;
    private long goodsRechargeypqCount;
    private long userId;
    private String userMobile;
    private String userName;

    public long getBoxHasBindedCount() {
        return boxHasBindedCount;
    }

    public void setBoxHasBindedCount(long boxHasBindedCount) {
        this.boxHasBindedCount = boxHasBindedCount;
    }

    public long getBoxReadyToBindCount() {
        return boxReadyToBindCount;
    }

    public void setBoxReadyToBindCount(long boxReadyToBindCount) {
        this.boxReadyToBindCount = boxReadyToBindCount;
    }

    public long getGoodsRechargedshCount() {
        return goodsRechargedshCount;
    }

    public void setGoodsRechargedshCount(long goodsRechargedshCount) {
        this.goodsRechargedshCount = goodsRechargedshCount;
    }

    public long getGoodsRechargeypqCount() {
        return goodsRechargeypqCount;
    }

    public void setGoodsRechargeypqCount(long goodsRechargeypqCount) {
        this.goodsRechargeypqCount = goodsRechargeypqCount;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public EasyBoxSupplyEmployeeList() {
    }

    /**
     * Reads the four counters, then userId, then userMobile and userName. Any field added to
     * writeToParcel must be read here at the same position, or every later value is misread.
     */
    protected EasyBoxSupplyEmployeeList(Parcel in) {
        boxHasBindedCount = in.readLong();
        boxReadyToBindCount = in.readLong();
        goodsRechargedshCount = in.readLong();
        goodsRechargeypqCount = in.readLong();
        userId = in.readLong();
        userMobile = in.readString();
        userName = in.readString();
    }

    /**
     * Zero since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * flags is not used, so the byte layout is the same whatever flags the caller passes. A null
     * userMobile or userName is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(boxHasBindedCount);
        dest.writeLong(boxReadyToBindCount);
        dest.writeLong(goodsRechargedshCount);
        dest.writeLong(goodsRechargeypqCount);
        dest.writeLong(userId);
        dest.writeString(userMobile);
        dest.writeString(userName);
    }

    /**
     * Android finds this field by the name CREATOR. newArray only allocates an empty array of the
     * given size.
     */
    public static final Creator<EasyBoxSupplyEmployeeList> CREATOR = new Creator<EasyBoxSupplyEmployeeList>() {
        @Override
        public EasyBoxSupplyEmployeeList createFromParcel(Parcel in) {
            return new EasyBoxSupplyEmployeeList(in);
        }

        @Override
        public EasyBoxSupplyEmployeeList[] newArray(int size) {
            return new EasyBoxSupplyEmployeeList[size];
        }
    };

    /**
     * Returns a new object parsed from the response and leaves this instance's fields unchanged.
     * requestId is not used, and any exception is printed with null returned.
     */
    @Override
    public EasyBoxSupplyEmployeeList parseNetworkResponse(String response, int requestId) {
        EasyBoxSupplyEmployeeList betEmployeeList = null;
        try {
            Type type = new TypeToken<EasyBoxSupplyEmployeeList>() {}.getType();
            betEmployeeList = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return betEmployeeList;
    }
}
