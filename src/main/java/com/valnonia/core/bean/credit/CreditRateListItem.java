/*
 * Holds one entry of the bill list named in the class comment: a long createTime and two double
 * interest amounts. An instance is built in one of two ways: from JSON, when parseNetworkResponse
 * calls ApiClient.parseFromJson, or from an Android Parcel, through CREATOR and the protected
 * Parcel constructor. That constructor must read the fields in the same order that writeToParcel
 * writes them.
 */
package com.valnonia.core.bean.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

/**
 * 账单列表
 */
public class CreditRateListItem implements Parcelable,IApiNetListItemMode<CreditRateListItem> {
    private long createTime;
    private double userBillsInterest;
    private double userBillsSumInterest;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getUserBillsInterest() {
        return userBillsInterest;
    }

    public void setUserBillsInterest(double userBillsInterest) {
        this.userBillsInterest = userBillsInterest;
    }

    public double getUserBillsSumInterest() {
        return userBillsSumInterest;
    }

    public void setUserBillsSumInterest(double userBillsSumInterest) {
        this.userBillsSumInterest = userBillsSumInterest;
    }

    /**
     * Reads createTime, then userBillsInterest, then userBillsSumInterest, the same order
     * writeToParcel uses. A Parcel stores no field names, so reordering or adding a field on only
     * one side shifts every later value into the wrong field.
     */
    protected CreditRateListItem(Parcel in) {
        createTime = in.readLong();
        userBillsInterest = in.readDouble();
        userBillsSumInterest = in.readDouble();
    }

    public CreditRateListItem() {
    }

    @Override
    public CreditRateListItem parseNetworkResponse(String response, int id) {
        CreditRateListItem item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<CreditRateListItem>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createTime);
        dest.writeDouble(userBillsInterest);
        dest.writeDouble(userBillsSumInterest);
    }

    public static final Parcelable.Creator<CreditRateListItem> CREATOR = new Parcelable.Creator<CreditRateListItem>() {
        @Override
        public CreditRateListItem createFromParcel(Parcel in) {
            return new CreditRateListItem(in);
        }

        @Override
        public CreditRateListItem[] newArray(int size) {
            return new CreditRateListItem[size];
        }
    };
}
