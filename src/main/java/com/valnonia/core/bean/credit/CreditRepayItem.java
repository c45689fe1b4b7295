/*
 * Holds one item of the repayment page. It has bill, overdue-interest and refund amounts, a day
 * count, an id, an int isOutDate flag and a string soCode, plus paymentMoney and an isSelected
 * flag. It is filled from JSON by parseNetworkResponse or rebuilt from a Parcel. The Parcel
 * constructor and writeToParcel must list all nine values in the same order.
 */
package com.valnonia.core.bean.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

/**
 * 还款页item
 */
public class CreditRepayItem implements Parcelable,IApiNetListItemMode<CreditRepayItem> {
    private double billMoney;
    private long days;
    private long id;
    private int isOutDate;
    private double overdueInterest;
    private double refundMoney;
    private String soCode;

    /**
     * Starts false when the no-arg constructor is used. The Parcel constructor overwrites it from
     * the stored byte, so a selection made before parceling survives the round trip.
     */
    private boolean isSelected = false;

    private double paymentMoney;

    public double getPaymentMoney() {
        return paymentMoney;
    }

    public void setPaymentMoney(double paymentMoney) {
        this.paymentMoney = paymentMoney;
    }

    public CreditRepayItem() {
    }

    /**
     * Mirrors writeToParcel value for value: double, long, long, int, double, double, String,
     * byte, double. A Parcel keeps no field names, so inserting a field in one method but not the
     * other shifts every later read.
     */
    protected CreditRepayItem(Parcel in) {
        billMoney = in.readDouble();
        days = in.readLong();
        id = in.readLong();
        isOutDate = in.readInt();
        overdueInterest = in.readDouble();
        refundMoney = in.readDouble();
        // readString returns null when writeString was given null, so a missing soCode survives
        // parceling as null.
        soCode = in.readString();
        // isSelected is stored as one byte, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        isSelected = in.readByte() != 0;
        paymentMoney = in.readDouble();
    }

    public double getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(double billMoney) {
        this.billMoney = billMoney;
    }

    public long getDays() {
        return days;
    }

    public void setDays(long days) {
        this.days = days;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsOutDate() {
        return isOutDate;
    }

    public void setIsOutDate(int isOutDate) {
        this.isOutDate = isOutDate;
    }

    public double getOverdueInterest() {
        return overdueInterest;
    }

    public void setOverdueInterest(double overdueInterest) {
        this.overdueInterest = overdueInterest;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getSoCode() {
        return soCode;
    }

    public void setSoCode(String soCode) {
        this.soCode = soCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public CreditRepayItem parseNetworkResponse(String response, int id) {
        CreditRepayItem item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<CreditRepayItem>(){}.getType());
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
        dest.writeDouble(billMoney);
        dest.writeLong(days);
        dest.writeLong(id);
        dest.writeInt(isOutDate);
        dest.writeDouble(overdueInterest);
        dest.writeDouble(refundMoney);
        dest.writeString(soCode);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeDouble(paymentMoney);
    }

    public static final Parcelable.Creator<CreditRepayItem> CREATOR = new Parcelable.Creator<CreditRepayItem>() {
        @Override
        public CreditRepayItem createFromParcel(Parcel in) {
            return new CreditRepayItem(in);
        }

        @Override
        public CreditRepayItem[] newArray(int size) {
            return new CreditRepayItem[size];
        }
    };
}
