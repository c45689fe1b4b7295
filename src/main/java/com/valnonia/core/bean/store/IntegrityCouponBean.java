/*
 * Holds the numbers of one coupon: couponNum, couponTypeId, createTime, discount,
 * discountMaxPrice, getNum, meetValue, parValue and useCount. It moves them through an Android
 * Parcel and has no JSON parsing of its own. Its only constructor takes a Parcel, so within this
 * code new instances come from CREATOR. IntegrityCouponListResult relies on that CREATOR to
 * rebuild its rows list.
 */
package com.valnonia.core.bean.store;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegrityCouponBean implements Parcelable {
    private int couponNum;
    private int couponTypeId;
    private long createTime;
    private double discount;
    private double discountMaxPrice;
    private int getNum;
    private double meetValue;
    private double parValue;
    private int useCount;

    /**
     * Nine reads in the exact order of writeToParcel: int, int, long, double, double, int, double,
     * double, int. Changing a type or position on one side alone misaligns every field after it.
     */
    protected IntegrityCouponBean(Parcel in) {
        couponNum = in.readInt();
        couponTypeId = in.readInt();
        // createTime is a long on both sides; writing it with a narrower type would shift all the
        // doubles that follow.
        createTime = in.readLong();
        discount = in.readDouble();
        discountMaxPrice = in.readDouble();
        getNum = in.readInt();
        meetValue = in.readDouble();
        parValue = in.readDouble();
        useCount = in.readInt();
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(int couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscountMaxPrice() {
        return discountMaxPrice;
    }

    public void setDiscountMaxPrice(double discountMaxPrice) {
        this.discountMaxPrice = discountMaxPrice;
    }

    public int getGetNum() {
        return getNum;
    }

    public void setGetNum(int getNum) {
        this.getNum = getNum;
    }

    public double getMeetValue() {
        return meetValue;
    }

    public void setMeetValue(double meetValue) {
        this.meetValue = meetValue;
    }

    public double getParValue() {
        return parValue;
    }

    public void setParValue(double parValue) {
        this.parValue = parValue;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor above, value for value and type for type.
        dest.writeInt(couponNum);
        dest.writeInt(couponTypeId);
        dest.writeLong(createTime);
        dest.writeDouble(discount);
        dest.writeDouble(discountMaxPrice);
        dest.writeInt(getNum);
        dest.writeDouble(meetValue);
        dest.writeDouble(parValue);
        dest.writeInt(useCount);
    }

    /**
     * Used by the framework and by createTypedArrayList in IntegrityCouponListResult to rebuild
     * each coupon row.
     */
    public static final Creator<IntegrityCouponBean> CREATOR = new Creator<IntegrityCouponBean>() {
        @Override
        public IntegrityCouponBean createFromParcel(Parcel in) {
            return new IntegrityCouponBean(in);
        }

        @Override
        public IntegrityCouponBean[] newArray(int size) {
            return new IntegrityCouponBean[size];
        }
    };
}
