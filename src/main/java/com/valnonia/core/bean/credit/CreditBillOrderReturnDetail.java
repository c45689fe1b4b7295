/*
 * Describes one refund entry of a credit bill: its id, mode, amount, source, time and an order
 * code. It can be written to and read from an Android Parcel, which lets CreditBillOrderDetail
 * nest a list of these entries in its own parcel. It has no network parsing of its own and is
 * filled through setters or as an element of that enclosing list. The Parcel constructor and
 * writeToParcel share one field order, in which fefundId comes last.
 */
package com.valnonia.core.bean.credit;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditBillOrderReturnDetail implements Parcelable {

    /**退费id*/
    private long fefundId;

    /**退费方式 */
    private long fefundMode;

    /**退费金额*/
    private float fefundMoney;

    /**退费来源 */
    private int fefundSource;

    /**退费时间 */
    private long fefundTime;

    /**订单编号*/
    private String grfCode;

    public long getFefundId() {
        return fefundId;
    }

    public void setFefundId(long fefundId) {
        this.fefundId = fefundId;
    }

    public long getFefundMode() {
        return fefundMode;
    }

    public void setFefundMode(long fefundMode) {
        this.fefundMode = fefundMode;
    }

    public float getFefundMoney() {
        return fefundMoney;
    }

    public void setFefundMoney(float fefundMoney) {
        this.fefundMoney = fefundMoney;
    }

    public int getFefundSource() {
        return fefundSource;
    }

    public void setFefundSource(int fefundSource) {
        this.fefundSource = fefundSource;
    }

    public long getFefundTime() {
        return fefundTime;
    }

    public void setFefundTime(long fefundTime) {
        this.fefundTime = fefundTime;
    }

    public String getGrfCode() {
        return grfCode;
    }

    public void setGrfCode(String grfCode) {
        this.grfCode = grfCode;
    }

    /**
     * Explicit no-argument constructor, kept because declaring the Parcel constructor removes the
     * implicit one.
     */
    public CreditBillOrderReturnDetail() {

    }

    /**
     * Reads the six values in the order writeToParcel writes them, with fefundId last. fefundMode
     * and fefundId are both longs, so reordering only one side would silently swap them without
     * any error.
     */
    protected CreditBillOrderReturnDetail(Parcel in) {
        this.fefundMode = in.readLong();
        this.fefundMoney = in.readFloat();
        this.fefundSource = in.readInt();
        this.fefundTime = in.readLong();
        this.grfCode = in.readString();
        this.fefundId = in.readLong();
    }

    /**
     * CreditBillOrderDetail passes this CREATOR to createTypedArrayList to rebuild each element of
     * its refund list.
     */
    public static final Creator<CreditBillOrderReturnDetail> CREATOR = new Creator<CreditBillOrderReturnDetail>() {
        @Override
        public CreditBillOrderReturnDetail createFromParcel(Parcel in) {
            return new CreditBillOrderReturnDetail(in);
        }

        @Override
        public CreditBillOrderReturnDetail[] newArray(int size) {
            return new CreditBillOrderReturnDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are parcelled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // fefundId is written last, after grfCode, even though it is declared first; the
        // constructor reads it last to match. fefundMoney travels as a float, keeping only float
        // precision.
        dest.writeLong(fefundMode);
        dest.writeFloat(fefundMoney);
        dest.writeInt(fefundSource);
        dest.writeLong(fefundTime);
        dest.writeString(grfCode);
        dest.writeLong(fefundId);
    }
}
