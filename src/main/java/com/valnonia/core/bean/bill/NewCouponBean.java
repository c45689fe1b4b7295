/*
 * Describes one coupon a user can pick on a bill: its validity times, value, target amount,
 * discount limits, usable range and why it may be unusable. It can be passed both as a Parcel and
 * through Java serialization. The Parcel form follows its own field order, which the write method
 * and the Parcel constructor must keep identical, while the Serializable form follows the field
 * set and serialVersionUID.
 */
package com.valnonia.core.bean.bill;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NewCouponBean implements Parcelable, Serializable {

    /**
     * Fixed so that serialized instances stay readable after the class is recompiled; changing it
     * makes earlier serialized data fail to load.
     */
    private static final long serialVersionUID = 4882075129767060524L;
    private int couponId;//优惠券id
    private long startTime;//优惠券使用开始时间
    private long endTime;//优惠券使用结束时间
    private int couponTypeId;// 优惠券类型
    private String name;//显示名称
    /**
     * Amounts are doubles, so sums and comparisons of them carry binary floating-point rounding.
     */
    private double parValue;// 面值
    private double targetValue;//目标金额
    private String couponsDesc;//优惠券描述
    /**
     * Parceled as a byte, so the selection state is kept when the bean is passed to another
     * screen.
     */
    private boolean checked;//是否选中
    private String couponsCode;// 优惠券code
    private int useType;// 使用类型
    private String stallsName;// 门店名称
    private int limitType;// 限制类型
    private String usableRange;//可用范围
    private double limitMoney;// 可用于优惠的商品金额
    private double discount;//折扣
    private double discountMaxPrice;//最大优惠金额
    private String reason;// 不可用原因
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(int couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getParValue() {
        return parValue;
    }

    public void setParValue(double parValue) {
        this.parValue = parValue;
    }

    public double getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(double targetValue) {
        this.targetValue = targetValue;
    }

    public String getCouponsDesc() {
        return couponsDesc;
    }

    public void setCouponsDesc(String couponsDesc) {
        this.couponsDesc = couponsDesc;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCouponsCode() {
        return couponsCode;
    }

    public void setCouponsCode(String couponsCode) {
        this.couponsCode = couponsCode;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public String getStallsName() {
        return stallsName;
    }

    public void setStallsName(String stallsName) {
        this.stallsName = stallsName;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public String getUsableRange() {
        return usableRange;
    }

    public void setUsableRange(String usableRange) {
        this.usableRange = usableRange;
    }

    public double getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(double limitMoney) {
        this.limitMoney = limitMoney;
    }

    /**
     * Covers all eighteen fields; string fields are wrapped in single quotes and a null string
     * prints as null inside them.
     */
    @Override
    public String toString() {
        return "NewCouponBean{" +
                "couponId=" + couponId +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", couponTypeId=" + couponTypeId +
                ", name='" + name + '\'' +
                ", parValue=" + parValue +
                ", targetValue=" + targetValue +
                ", couponsDesc='" + couponsDesc + '\'' +
                ", checked=" + checked +
                ", couponsCode='" + couponsCode + '\'' +
                ", useType=" + useType +
                ", stallsName='" + stallsName + '\'' +
                ", limitType=" + limitType +
                ", usableRange='" + usableRange + '\'' +
                ", limitMoney=" + limitMoney +
                ", discount=" + discount +
                ", discountMaxPrice=" + discountMaxPrice +
                ", reason='" + reason + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order differs from the declaration order: all five doubles follow usableRange
        // and reason comes last; the Parcel constructor reads in this same order, so any new field
        // must be appended at the same position in both.
        dest.writeInt(this.couponId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.couponTypeId);
        dest.writeString(this.name);
        dest.writeString(this.couponsDesc);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.couponsCode);
        dest.writeInt(this.useType);
        dest.writeString(this.stallsName);
        dest.writeInt(this.limitType);
        dest.writeString(this.usableRange);
        dest.writeDouble(this.parValue);
        dest.writeDouble(this.targetValue);
        dest.writeDouble(this.limitMoney);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.discountMaxPrice);
        dest.writeString(this.reason);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; reading a double where an int was written
     * would misalign every later field.
     */
    protected NewCouponBean(Parcel in) {
        this.couponId = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.couponTypeId = in.readInt();
        this.name = in.readString();
        this.couponsDesc = in.readString();
        this.checked = in.readByte() != 0;
        this.couponsCode = in.readString();
        this.useType = in.readInt();
        this.stallsName = in.readString();
        this.limitType = in.readInt();
        this.usableRange = in.readString();
        this.parValue = in.readDouble();
        this.targetValue = in.readDouble();
        this.limitMoney = in.readDouble();
        this.discount = in.readDouble();
        this.discountMaxPrice = in.readDouble();
        this.reason = in.readString();
    }

    /**
     * Required by the Parcelable framework, which finds this static field by name when
     * unparceling.
     */
    public static final Creator<NewCouponBean> CREATOR = new Creator<NewCouponBean>() {
        @Override
        public NewCouponBean createFromParcel(Parcel source) {
            return new NewCouponBean(source);
        }

        @Override
        public NewCouponBean[] newArray(int size) {
            return new NewCouponBean[size];
        }
    };
}
