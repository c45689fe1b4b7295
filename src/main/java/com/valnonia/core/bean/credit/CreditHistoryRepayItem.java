/*
 * Represents one row of the credit repayment history: id, bill code, status and amounts. It is
 * Parcelable, so rows can be passed between Android components, and it implements
 * IApiNetListItemMode, whose parse method returns the bare item rather than a ResultData wrapper.
 * The Parcel constructor and writeToParcel must keep the same seven-value order, which ends with
 * id and paymentMoney.
 */
package com.valnonia.core.bean.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class CreditHistoryRepayItem implements Parcelable, IApiNetListItemMode<CreditHistoryRepayItem> {

    /**ID*/
    private long id;

    /**账单金额*/
    private double billMoney;

    /** 滞纳金金额*/
    private double overdueInterest;

    /**
     * Stored as received and parcelled last, after id.
     */
    private double paymentMoney;


    /**
     * Stored as received; nothing here derives it from billMoney or overdueInterest.
     */
    private double refundMoney;

    /** 账单编号*/
    private String soCode;

    /**
     * Int code stored without a range check.
     */
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(double billMoney) {
        this.billMoney = billMoney;
    }

    public double getOverdueInterest() {
        return overdueInterest;
    }

    public void setOverdueInterest(double overdueInterest) {
        this.overdueInterest = overdueInterest;
    }

    public double getPaymentMoney() {
        return paymentMoney;
    }

    public void setPaymentMoney(double paymentMoney) {
        this.paymentMoney = paymentMoney;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Explicit no-argument constructor, kept because the Parcel constructor would otherwise remove
     * the implicit one.
     */
    public CreditHistoryRepayItem() {

    }

    /**
     * Reads three doubles, the string, the int, then id and paymentMoney, in the same order
     * writeToParcel writes them. Reading paymentMoney before id, for example, would give both
     * fields wrong values.
     */
    protected CreditHistoryRepayItem(Parcel in) {
        this.billMoney = in.readDouble();
        this.overdueInterest = in.readDouble();
        this.refundMoney = in.readDouble();
        this.soCode = in.readString();
        this.status = in.readInt();
        this.id = in.readLong();
        this.paymentMoney =in.readDouble();
    }

    /**
     * Android looks up this CREATOR by name to rebuild rows from a Parcel.
     */
    public static final Creator<CreditHistoryRepayItem> CREATOR = new Creator<CreditHistoryRepayItem>() {
        @Override
        public CreditHistoryRepayItem createFromParcel(Parcel in) {
            return new CreditHistoryRepayItem(in);
        }

        @Override
        public CreditHistoryRepayItem[] newArray(int size) {
            return new CreditHistoryRepayItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are parcelled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. id and paymentMoney come at the
        // end, so a new field should go after them on both sides.
        dest.writeDouble(billMoney);
        dest.writeDouble(overdueInterest);
        dest.writeDouble(refundMoney);
        dest.writeString(soCode);
        dest.writeInt(status);
        dest.writeLong(this.id);
        dest.writeDouble(this.paymentMoney);
    }

    @Override
    public CreditHistoryRepayItem parseNetworkResponse(String response, int id) {
        CreditHistoryRepayItem result = null;
        try {
            // The TypeToken here names the item type itself rather than ResultData, so the whole
            // response string is parsed as one CreditHistoryRepayItem.
            Type type = new TypeToken<CreditHistoryRepayItem>() {
            }.getType();
            result = (CreditHistoryRepayItem) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            // On any failure the trace is printed and null is returned.
            e.printStackTrace();
        }
        return result;
    }
}
