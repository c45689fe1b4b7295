/*
 * Describes one credit bill: the bill, refund, surplus, payment and overdue-interest amounts, its
 * time window, code and ids, and two nested lists of CreditBillOrderReturnDetail and
 * CreditBillOrderMerchantDetail. It is filled from a network response by parseNetworkResponse and
 * can be passed between Android components as a Parcelable, with each nested list parcelled
 * through its element type's own CREATOR. The getters and setters only store and return values; no
 * amount is computed or checked here. The Parcel constructor and writeToParcel must keep the same
 * field order, and for soId that order differs from the declaration order.
 */
package com.valnonia.core.bean.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CreditBillOrderDetail implements Parcelable, IApiNetMode<CreditBillOrderDetail> {
    /**账单金额*/
    private double billMoney;

    /**
     * Int code whose meaning is not defined here; it is parcelled right after billMoney.
     */
    private int countWay;

    /**账期起始时间*/
    private long createTime;
    /**
     * Each element is a CreditBillOrderReturnDetail, so that class's own Parcel layout is nested
     * inside this one.
     */
    private ArrayList<CreditBillOrderReturnDetail> fefundInfo;

    /**ID*/
    private long id;

    /**是否逾期*/
    private int isOutDate;

    /**滞纳金金额*/
    private double overdueInterest;

    /**逾期利率*/
    private double overdueInterestRates;

    /**支付方式*/
    private int payMode;


    /**
     * Each element is parcelled through CreditBillOrderMerchantDetail.CREATOR, so that class must
     * stay Parcelable.
     */
    private ArrayList<CreditBillOrderMerchantDetail> pmInfo;

    /**账期结束时间*/
    private long refundEndTime;

    /**
     * Stored as received; nothing here relates it to billMoney or surplusMoney.
     */
    private double refundMoney;

    /**还款期限*/
    private long refundTime;

    /**账单编号*/
    private String soCode;
    /**
     * Declared next to soCode but parcelled last, after days.
     */
    private long soId;

    /**
     * Int code stored as received; no values are checked here.
     */
    private int status;

    /**剩余金额*/
    private double surplusMoney;

    /**
     * Another amount kept as received; it is parcelled after surplusMoney and before days.
     */
    private double paymentMoney;

    /**逾期多少天*/
    private long days;

    public double getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(double billMoney) {
        this.billMoney = billMoney;
    }

    public int getCountWay() {
        return countWay;
    }

    public void setCountWay(int countWay) {
        this.countWay = countWay;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the list itself, so changes made through it show up when this bean is later
     * parcelled.
     */
    public ArrayList<CreditBillOrderReturnDetail> getFefundInfo() {
        return fefundInfo;
    }

    public void setFefundInfo(ArrayList<CreditBillOrderReturnDetail> fefundInfo) {
        this.fefundInfo = fefundInfo;
    }

    public long getId() {
        return id;
    }

    public long getSoId() {
        return soId;
    }

    public void setSoId(long soId) {
        this.soId = soId;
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

    public double getOverdueInterestRates() {
        return overdueInterestRates;
    }

    public void setOverdueInterestRates(double overdueInterestRates) {
        this.overdueInterestRates = overdueInterestRates;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public ArrayList<CreditBillOrderMerchantDetail> getPmInfo() {
        return pmInfo;
    }

    public void setPmInfo(ArrayList<CreditBillOrderMerchantDetail> pmInfo) {
        this.pmInfo = pmInfo;
    }

    public long getRefundEndTime() {
        return refundEndTime;
    }

    public void setRefundEndTime(long refundEndTime) {
        this.refundEndTime = refundEndTime;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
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

    public double getSurplusMoney() {
        return surplusMoney;
    }

    public void setSurplusMoney(double surplusMoney) {
        this.surplusMoney = surplusMoney;
    }

    public double getPaymentMoney() {
        return paymentMoney;
    }

    public void setPaymentMoney(double paymentMoney) {
        this.paymentMoney = paymentMoney;
    }

    public long getDays() {
        return days;
    }

    public void setDays(long days) {
        this.days = days;
    }

    /**
     * Explicit no-argument constructor, needed because declaring the Parcel constructor removes
     * the implicit one.
     */
    public CreditBillOrderDetail() {

    }

    /**
     * Reads nineteen values in the exact order writeToParcel writes them. If soId were written
     * before days, for example, this constructor would put the soId value into days and the days
     * value into soId.
     */
    protected CreditBillOrderDetail(Parcel in) {
        this.billMoney = in.readDouble();
        this.countWay = in.readInt();
        this.createTime = in.readLong();
        // Rebuilds the list with the element type's CREATOR, matching the writeTypedList call for
        // the same field.
        this.fefundInfo = in.createTypedArrayList(CreditBillOrderReturnDetail.CREATOR);
        this.id = in.readLong();
        this.isOutDate = in.readInt();
        this.overdueInterest = in.readDouble();
        this.overdueInterestRates = in.readDouble();
        this.payMode = in.readInt();
        this.pmInfo = in.createTypedArrayList(CreditBillOrderMerchantDetail.CREATOR);
        this.refundEndTime = in.readLong();
        this.refundMoney = in.readDouble();
        this.refundTime = in.readLong();
        this.soCode = in.readString();
        this.status = in.readInt();
        this.surplusMoney = in.readDouble();
        this.paymentMoney = in.readDouble();
        this.days = in.readLong();
        this.soId = in.readLong();
    }

    /**
     * Android finds this CREATOR by name when unmarshalling; newArray just allocates an array of
     * the given size.
     */
    public static final Creator<CreditBillOrderDetail> CREATOR = new Creator<CreditBillOrderDetail>() {
        @Override
        public CreditBillOrderDetail createFromParcel(Parcel in) {
            return new CreditBillOrderDetail(in);
        }

        @Override
        public CreditBillOrderDetail[] newArray(int size) {
            return new CreditBillOrderDetail[size];
        }
    };



    @Override
    public ResultData<CreditBillOrderDetail> parseNetworkResponse(String response, int id) {
        // Inside this method the id parameter hides the id field, so any use of id here refers to
        // the parameter.
        ResultData<CreditBillOrderDetail> result = null;
        try {
            // The anonymous TypeToken subclass keeps ResultData<CreditBillOrderDetail> as a full
            // generic type for the parser.
            Type type = new TypeToken<ResultData<CreditBillOrderDetail>>() {
            }.getType();
            result = (ResultData<CreditBillOrderDetail>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            // Failures are printed and null is returned.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the parcelled content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These nineteen writes define the layout the Parcel constructor reads. A new field must
        // be added at the same position in both methods, for example at the end after soId.
        dest.writeDouble(this.billMoney);
        dest.writeInt(this.countWay);
        dest.writeLong(this.createTime);
        dest.writeTypedList(this.fefundInfo);
        dest.writeLong(this.id);
        dest.writeInt(this.isOutDate);
        dest.writeDouble(this.overdueInterest);
        dest.writeDouble(this.overdueInterestRates);
        dest.writeInt(this.payMode);
        dest.writeTypedList(this.pmInfo);
        dest.writeLong(this.refundEndTime);
        dest.writeDouble(this.refundMoney);
        dest.writeLong(this.refundTime);
        dest.writeString(this.soCode);
        dest.writeInt(this.status);
        dest.writeDouble(this.surplusMoney);
        dest.writeDouble(this.paymentMoney);
        dest.writeLong(this.days);
        dest.writeLong(this.soId);
    }
}
