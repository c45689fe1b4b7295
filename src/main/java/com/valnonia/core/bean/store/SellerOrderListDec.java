/*
 * Carries one order-list record (state, complainCode, appealType and appealTypeName, id,
 * serviceCode, and two long time values) and passes it through an Android Parcel. Parcelling
 * follows its own sequence rather than the declaration order: appealType comes first and state
 * comes last. The Parcel constructor and writeToParcel must keep that same sequence.
 */
package com.valnonia.core.bean.store;

import android.os.Parcel;
import android.os.Parcelable;

public class SellerOrderListDec implements Parcelable {
    private String state;
    private String complainCode;
    private int appealType;
    private String appealTypeName;
    private int id;
    private long operationTime;
    private String serviceCode;
    private long updateTime;

    /**
     * No-argument constructor for building records outside the Parcel path; every field starts
     * unset.
     */
    public SellerOrderListDec() {
    }

    /**
     * Reads int, String, int, String, long, String, long, String. state is declared first but read
     * last, in step with writeToParcel.
     */
    protected SellerOrderListDec(Parcel in) {
        appealType = in.readInt();
        appealTypeName = in.readString();
        id = in.readInt();
        complainCode = in.readString();
        operationTime = in.readLong();
        serviceCode = in.readString();
        updateTime = in.readLong();
        state = in.readString();
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getComplainCode() {
        return complainCode;
    }

    public void setComplainCode(String complainCode) {
        this.complainCode = complainCode;
    }

    public int getAppealType() {
        return appealType;
    }

    public void setAppealType(int appealType) {
        this.appealType = appealType;
    }

    public String getAppealTypeName() {
        return appealTypeName;
    }

    public void setAppealTypeName(String appealTypeName) {
        this.appealTypeName = appealTypeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appealType);
        dest.writeString(appealTypeName);
        dest.writeInt(id);
        dest.writeString(complainCode);
        dest.writeLong(operationTime);
        dest.writeString(serviceCode);
        dest.writeLong(updateTime);
        dest.writeString(state);
    }

    /**
     * The framework finds this by the name CREATOR to rebuild records and arrays of them.
     */
    public static final Creator<SellerOrderListDec> CREATOR = new Creator<SellerOrderListDec>() {
        @Override
        public SellerOrderListDec createFromParcel(Parcel in) {
            return new SellerOrderListDec(in);
        }

        @Override
        public SellerOrderListDec[] newArray(int size) {
            return new SellerOrderListDec[size];
        }
    };
}
