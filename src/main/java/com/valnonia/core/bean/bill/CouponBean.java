/*
 * Holds one coupon's fields and passes them between Android components as a Parcelable.
 * writeToParcel writes each of the sixty fields, and the Parcel constructor reads them back in the
 * same order. CREATOR ties that constructor to the Android parcel machinery. Apart from plain
 * accessors, two pieces of logic sit on the fields. The stall name getters fall back between
 * stallName and stallsName, and targetValue is reached through both the MaxValue and the
 * TargetValue accessor pairs.
 */
package com.valnonia.core.bean.bill;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Marked deprecated but still a complete Parcelable. Any field change must be made in the field
 * list, the Parcel constructor and writeToParcel together.
 */
@Deprecated
public class CouponBean implements Parcelable {
    /**
     * Goes through a parcel as a single byte, 1 for true and 0 for false, and any non-zero byte
     * reads back as true.
     */
    private boolean checked;

    /**
     * couponId, id and couponUseId are three separate fields, each with its own accessors and
     * parcel slot. Setting one never changes the others.
     */
    private long couponId;

    private String couponsDesc;

    /**
     * endTime, startTime, useStartTime, useEndTime, startDate and endDate are longs, while
     * createTime is a String. The two kinds need converting before they can be compared.
     */
    private long endTime;

    private String mobile;

    private String name;

    private long startTime;

    private int couponTypeId;

    /**
     * couponsCode and couponCode are distinct fields, and so are couponsDesc and couponDesc. Each
     * accessor touches only its own field.
     */
    private String couponsCode;

    private String createTime;

    /**
     * discountMaxPrice and discountMaxAmount are also kept apart, each written to its own parcel
     * slot.
     */
    private double discountMaxPrice;

    /**
     * 最大额度
     */
    private double targetValue;

    /**
     * 优惠劵面值
     */
    private double parValue;

    /**
     * Like the other double fields, discount takes its own slot through writeDouble and
     * readDouble.
     */
    private double discount;

    private int useType;

    private String stallId;

    private String merchantId;

    /**
     * stallName and stallsName both hold a stall name. Neither getter returns only its own field;
     * see getStallName and getStallsName.
     */
    private String stallName;

    private String stallsName;

    private long id;

    /**
     * couponCurrentNum, surplus, couponLimitNum and selfNum are plain ints, and no relation
     * between them is enforced here.
     */
    private int couponCurrentNum;
    private int surplus;

    private int couponLimitNum;

    private int selfNum;

    private int takeType;

    private String takeDesc;

    private String usableRange;

    private int showType;

    private String stallLogo;

    private String couponDesc;

    private double meetValue;

    private String reason;

    private String majorBusiness;

    private int personNum;

    private int couponActivityId;

    private int limitType;

    /**
     * isRead, isUsed and isValid are ints, not booleans, and no value range is checked here.
     */
    private int isRead;

    private int isUsed;

    private int percentAge;

    private int isValid;

    private long useStartTime;

    private long useEndTime;

    /**
     * status is an int with no checked range; its meaning comes only from whoever sets it.
     */
    private int status;

    private String couponCode;

    private String title;

    private String couponType;

    private String couponTypeName;

    private double couponFull;

    private double couponValue;

    private double discountMaxAmount;

    private int couponUseId;

    private String desc;

    private long startDate;

    private long endDate;

    private String limitCityNameDesc;

    private String businessUseType;

    private String limitDesc;

    private String userCenterId;

    private int channelType;

    private String serviceType;

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getUserCenterId() {
        return userCenterId;
    }

    public void setUserCenterId(String userCenterId) {
        this.userCenterId = userCenterId;
    }

    public String getLimitDesc() {
        return limitDesc;
    }

    public void setLimitDesc(String limitDesc) {
        this.limitDesc = limitDesc;
    }

    public String getBusinessUseType() {
        return businessUseType;
    }

    public void setBusinessUseType(String businessUseType) {
        this.businessUseType = businessUseType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(long useStartTime) {
        this.useStartTime = useStartTime;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public int getPercentAge() {
        return percentAge;
    }

    public void setPercentAge(int percentAge) {
        this.percentAge = percentAge;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public double getCouponFull() {
        return couponFull;
    }

    public void setCouponFull(double couponFull) {
        this.couponFull = couponFull;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(double couponValue) {
        this.couponValue = couponValue;
    }

    public double getDiscountMaxAmount() {
        return discountMaxAmount;
    }

    public void setDiscountMaxAmount(double discountMaxAmount) {
        this.discountMaxAmount = discountMaxAmount;
    }

    public int getCouponUseId() {
        return couponUseId;
    }

    public void setCouponUseId(int couponUseId) {
        this.couponUseId = couponUseId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getLimitCityNameDesc() {
        return limitCityNameDesc;
    }

    public void setLimitCityNameDesc(String limitCityNameDesc) {
        this.limitCityNameDesc = limitCityNameDesc;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCouponCurrentNum() {
        return couponCurrentNum;
    }

    public void setCouponCurrentNum(int couponCurrentNum) {
        this.couponCurrentNum = couponCurrentNum;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public int getCouponLimitNum() {
        return couponLimitNum;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setCouponLimitNum(int couponLimitNum) {
        this.couponLimitNum = couponLimitNum;
    }

    public int getSelfNum() {
        return selfNum;
    }

    public void setSelfNum(int selfNum) {
        this.selfNum = selfNum;
    }

    public int getTakeType() {
        return takeType;
    }

    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getCouponActivityId() {
        return couponActivityId;
    }

    public void setCouponActivityId(int couponActivityId) {
        this.couponActivityId = couponActivityId;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public String getMajorBusiness() {
        return majorBusiness;
    }

    public void setMajorBusiness(String majorBusiness) {
        this.majorBusiness = majorBusiness;
    }

    public double getMeetValue() {
        return meetValue;
    }

    public void setMeetValue(double meetValue) {
        this.meetValue = meetValue;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getStallLogo() {
        return stallLogo;
    }

    public void setStallLogo(String stallLogo) {
        this.stallLogo = stallLogo;
    }

    public String getUsableRange() {
        return usableRange;
    }

    public void setUsableRange(String usableRange) {
        this.usableRange = usableRange;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public int getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(int couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getCouponsCode() {
        return couponsCode;
    }

    public void setCouponsCode(String couponsCode) {
        this.couponsCode = couponsCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getDiscountMaxPrice() {
        return discountMaxPrice;
    }

    public void setDiscountMaxPrice(double discountMaxPrice) {
        this.discountMaxPrice = discountMaxPrice;
    }

    /**
     * Reads targetValue, the same field that getTargetValue reads; there is no separate maxValue
     * field.
     */
    public double getMaxValue() {
        return targetValue;
    }

    /**
     * Writes targetValue, so this setter and setTargetValue overwrite each other. setMaxValue(50)
     * followed by setTargetValue(30) leaves both getters returning 30.
     */
    public void setMaxValue(double targetValue) {
        this.targetValue = targetValue;
    }

    public double getParValue() {
        return parValue;
    }

    public void setParValue(double parValue) {
        this.parValue = parValue;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getCouponsDesc() {
        return couponsDesc;
    }

    public void setCouponsDesc(String couponsDesc) {
        this.couponsDesc = couponsDesc;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public double getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(double targetValue) {
        this.targetValue = targetValue;
    }

    public String getStallId() {
        return stallId;
    }

    public void setStallId(String stallId) {
        this.stallId = stallId;
    }

    /**
     * 优惠的所属商铺
     *
     * @return
     */
    public String getStallName() {
        // Prefers stallsName and falls back to stallName. With stallName "A" and stallsName "B" it
        // returns "B". With stallsName null or empty it returns "A". If both are empty, the raw
        // stallName comes back, which may be null.
        return !TextUtils.isEmpty(stallsName) ? stallsName : stallName;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    /**
     * 我的优惠的所属商铺
     *
     * @return
     */
    public String getStallsName() {
        // Mirror of getStallName that prefers stallName. With "A" and "B" it returns "A", so the
        // two getters agree only when exactly one field is non-empty or both hold the same value.
        return !TextUtils.isEmpty(stallName) ? stallName : stallsName;
    }

    public String getTakeDesc() {
        return takeDesc;
    }

    public void setTakeDesc(String takeDesc) {
        this.takeDesc = takeDesc;
    }

    /**
     * Changes the result of both getStallName and getStallsName, since each may fall back to this
     * field.
     */
    public void setStallsName(String stallsName) {
        this.stallsName = stallsName;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /**
     * Leaves every field at its Java default: 0, 0.0, false or null.
     */
    public CouponBean() {
    }

    /**
     * Must read exactly the types and order that writeToParcel writes. A Parcel has no field
     * names, so one slot read out of place shifts every later value, for example a readInt where a
     * long was written.
     */
    protected CouponBean(Parcel in) {
        // Any non-zero byte reads as true, matching the 1 or 0 written for checked.
        checked = in.readByte() != 0;
        couponId = in.readLong();
        // A null String written by writeString reads back as null here.
        couponsDesc = in.readString();
        endTime = in.readLong();
        mobile = in.readString();
        name = in.readString();
        startTime = in.readLong();
        couponTypeId = in.readInt();
        couponsCode = in.readString();
        createTime = in.readString();
        discountMaxPrice = in.readDouble();
        // targetValue is read after discountMaxPrice and before parValue, the same position
        // writeToParcel uses.
        targetValue = in.readDouble();
        parValue = in.readDouble();
        discount = in.readDouble();
        useType = in.readInt();
        stallId = in.readString();
        merchantId = in.readString();
        // stallName is read before stallsName to match the write order. Both are strings, so
        // swapping these two lines would silently swap the names.
        stallName = in.readString();
        stallsName = in.readString();
        id = in.readLong();
        couponCurrentNum = in.readInt();
        surplus = in.readInt();
        couponLimitNum = in.readInt();
        selfNum = in.readInt();
        takeType = in.readInt();
        takeDesc = in.readString();
        usableRange = in.readString();
        showType = in.readInt();
        stallLogo = in.readString();
        couponDesc = in.readString();
        meetValue = in.readDouble();
        reason = in.readString();
        majorBusiness = in.readString();
        personNum = in.readInt();
        couponActivityId = in.readInt();
        limitType = in.readInt();
        isRead = in.readInt();
        isUsed = in.readInt();
        percentAge = in.readInt();
        isValid = in.readInt();
        useStartTime = in.readLong();
        useEndTime = in.readLong();
        status = in.readInt();
        couponCode = in.readString();
        title = in.readString();
        couponType = in.readString();
        couponTypeName = in.readString();
        couponFull = in.readDouble();
        couponValue = in.readDouble();
        discountMaxAmount = in.readDouble();
        couponUseId = in.readInt();
        desc = in.readString();
        startDate = in.readLong();
        endDate = in.readLong();
        limitCityNameDesc = in.readString();
        businessUseType = in.readString();
        limitDesc = in.readString();
        userCenterId = in.readString();
        // channelType must stay readInt to match writeInt(channelType).
        channelType = in.readInt();
        // serviceType is the last slot. New fields go after it here and after
        // writeString(serviceType) in writeToParcel.
        serviceType = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no CONTENTS_FILE_DESCRIPTOR flag is reported.
        return 0;
    }

    /**
     * flags is not consulted, so every call writes the same output.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // checked goes out as one byte, 1 or 0, which the constructor reads back with readByte.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeLong(couponId);
        dest.writeString(couponsDesc);
        dest.writeLong(endTime);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeLong(startTime);
        dest.writeInt(couponTypeId);
        dest.writeString(couponsCode);
        dest.writeString(createTime);
        dest.writeDouble(discountMaxPrice);
        // targetValue is written once, even though two accessor pairs reach it.
        dest.writeDouble(targetValue);
        dest.writeDouble(parValue);
        dest.writeDouble(discount);
        dest.writeInt(useType);
        dest.writeString(stallId);
        dest.writeString(merchantId);
        dest.writeString(stallName);
        dest.writeString(stallsName);
        // id is written as a long after the two stall names, and readLong reads it at the same
        // position.
        dest.writeLong(id);
        dest.writeInt(couponCurrentNum);
        dest.writeInt(surplus);
        dest.writeInt(couponLimitNum);
        dest.writeInt(selfNum);
        dest.writeInt(takeType);
        dest.writeString(takeDesc);
        dest.writeString(usableRange);
        dest.writeInt(showType);
        dest.writeString(stallLogo);
        dest.writeString(couponDesc);
        dest.writeDouble(meetValue);
        dest.writeString(reason);
        dest.writeString(majorBusiness);
        dest.writeInt(personNum);
        dest.writeInt(couponActivityId);
        dest.writeInt(limitType);
        dest.writeInt(isRead);
        dest.writeInt(isUsed);
        dest.writeInt(percentAge);
        dest.writeInt(isValid);
        dest.writeLong(useStartTime);
        dest.writeLong(useEndTime);
        dest.writeInt(status);
        dest.writeString(couponCode);
        dest.writeString(title);
        dest.writeString(couponType);
        dest.writeString(couponTypeName);
        dest.writeDouble(couponFull);
        dest.writeDouble(couponValue);
        dest.writeDouble(discountMaxAmount);
        dest.writeInt(couponUseId);
        dest.writeString(desc);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeString(limitCityNameDesc);
        dest.writeString(businessUseType);
        dest.writeString(limitDesc);
        dest.writeString(userCenterId);
        dest.writeInt(channelType);
        // The final write. serviceType must stay last unless the constructor's reads move with it.
        dest.writeString(serviceType);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild CouponBean objects from a
     * parcel. createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new CouponBean[size];
        }
    };
}
