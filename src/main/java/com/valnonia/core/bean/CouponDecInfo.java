/*
 * Carries one coupon's description: ids, discount amounts and limits, merchant and stall details,
 * usage and display types, and a status. It implements Parcelable, so it can be written to and
 * read from an android.os.Parcel. writeToParcel writes all nineteen fields in a fixed order, and
 * the protected Parcel constructor reads them back in exactly that order. CREATOR is the entry
 * point the platform uses to reach that constructor. The public no-argument constructor leaves
 * every field at its default, for callers that fill it through setters.
 */
package com.valnonia.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponDecInfo implements Parcelable{

    private int             useType;
    private int             channelType;
    /**
     * The only long field. It is written with writeLong and read with readLong, and both sides
     * must keep that type.
     */
    private long            couponId;
    private int             couponTypeId;
    /**
     * discount, discountMaxPrice, meetValue and parValue are doubles, and each uses writeDouble
     * and readDouble at matching positions.
     */
    private double          discount;
    private double          discountMaxPrice;
    private int             limitType;
    private double          meetValue;
    private String          merchantId;
    private String          name;
    private double          parValue;
    private int             percentAge;
    private String          serviceType;
    private String          stallLogo;
    private String          stallName;
    private int             takeType;
    private String          usableRange;
    private int             showType;
    private int             status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public int getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(int couponTypeId) {
        this.couponTypeId = couponTypeId;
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

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public double getMeetValue() {
        return meetValue;
    }

    public void setMeetValue(double meetValue) {
        this.meetValue = meetValue;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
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

    public int getPercentAge() {
        return percentAge;
    }

    public void setPercentAge(int percentAge) {
        this.percentAge = percentAge;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getStallLogo() {
        return stallLogo;
    }

    public void setStallLogo(String stallLogo) {
        this.stallLogo = stallLogo;
    }

    public String getStallName() {
        return stallName;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    public int getTakeType() {
        return takeType;
    }

    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    public String getUsableRange() {
        return usableRange;
    }

    public void setUsableRange(String usableRange) {
        this.usableRange = usableRange;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * The Parcelable contract requires this field: the platform finds the static CREATOR by name
     * to rebuild instances, so it must stay public, static, final and named CREATOR.
     */
    public static final Creator<CouponDecInfo> CREATOR = new Creator<CouponDecInfo>() {
        @Override
        public CouponDecInfo createFromParcel(Parcel in) {
            return new CouponDecInfo(in);
        }

        @Override
        public CouponDecInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the platform to
            // fill when it unparcels arrays.
            return new CouponDecInfo[size];
        }
    };

    /**
     * Reads the fields in the same order and with the same types that writeToParcel writes them. A
     * Parcel carries no field names, so adding, removing or reordering a field in one method but
     * not the other shifts every later read. For example, swapping the first two reads would put
     * channelType's value into useType, and every later field would still line up.
     */
    protected CouponDecInfo(Parcel parcel){

        useType = parcel.readInt();
        channelType = parcel.readInt();
        couponId = parcel.readLong();
        couponTypeId = parcel.readInt();
        discount = parcel.readDouble();
        discountMaxPrice = parcel.readDouble();
        limitType = parcel.readInt();
        meetValue = parcel.readDouble();
        merchantId = parcel.readString();
        name = parcel.readString();
        parValue = parcel.readDouble();
        percentAge = parcel.readInt();
        serviceType = parcel.readString();
        stallLogo = parcel.readString();
        stallName = parcel.readString();
        takeType = parcel.readInt();
        usableRange = parcel.readString();
        showType = parcel.readInt();
        status = parcel.readInt();

    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit default constructor;
     * callers that create an instance and then use setters rely on it.
     */
    public CouponDecInfo(){

    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors, which matches what is written:
        // only primitives and strings.
        return 0;
    }

    /**
     * flags is ignored and every field is written unconditionally. writeString accepts null and
     * readString returns it as null, so null strings survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(useType);
        dest.writeInt(channelType);
        dest.writeLong(couponId);
        dest.writeInt(couponTypeId);
        dest.writeDouble(discount);
        dest.writeDouble(discountMaxPrice);
        dest.writeInt(limitType);
        dest.writeDouble(meetValue);
        dest.writeString(merchantId);
        dest.writeString(name);
        dest.writeDouble(parValue);
        dest.writeInt(percentAge);
        dest.writeString(serviceType);
        dest.writeString(stallLogo);
        dest.writeString(stallName);
        dest.writeInt(takeType);
        dest.writeString(usableRange);
        dest.writeInt(showType);
        dest.writeInt(status);
    }
}
