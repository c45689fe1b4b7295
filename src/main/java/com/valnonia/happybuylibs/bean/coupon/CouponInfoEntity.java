/*
 * Describes one coupon for display and for passing between Android components: a threshold and a
 * face value, a validity range, status and enable codes, and two UI flags for the checked and
 * expanded state. An instance comes from one of three paths: JSON parsing in parseNetworkResponse,
 * the Parcel constructor reached through CREATOR, or the no-argument constructor followed by
 * setters. writeToParcel and the Parcel constructor handle the same twelve fields in the same
 * order, because Parcel reads are positional.
 */
package com.valnonia.happybuylibs.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

public class CouponInfoEntity implements Parcelable , IApiNetListItemMode<CouponInfoEntity> {
    private int couponStatusDesc;//优惠券状态
    private double meetValue;
    private double parValue;
    private String couponName;
    private long validityBegine;
    private long validityEnd;


    /**
     * These two UI flags are written into the Parcel as well, so the checked and expanded state
     * survive parcelling along with the server fields.
     */
    private boolean isChecked;// 是否选中
    private boolean isExpandDetailInfo;//是否展开

    private int couponEnable;
    private int selected;
    private long couponId;
    private String couponDesc;

    public int getCouponStatusDesc() {
        return couponStatusDesc;
    }

    public void setCouponStatusDesc(int couponStatusDesc) {
        this.couponStatusDesc = couponStatusDesc;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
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

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public long getValidityBegine() {
        return validityBegine;
    }

    public void setValidityBegine(long validityBegine) {
        this.validityBegine = validityBegine;
    }

    public long getValidityEnd() {
        return validityEnd;
    }

    public void setValidityEnd(long validityEnd) {
        this.validityEnd = validityEnd;
    }

    public boolean isExpandDetailInfo() {
        return isExpandDetailInfo;
    }

    public void setExpandDetailInfo(boolean expandDetailInfo) {
        isExpandDetailInfo = expandDetailInfo;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getCouponEnable() {
        return couponEnable;
    }

    public void setCouponEnable(int couponEnable) {
        this.couponEnable = couponEnable;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    /**
     * Parses the response as a bare CouponInfoEntity, not wrapped in ResultData as the other
     * coupon responses are; any parsing exception is printed and null is returned, so callers must
     * handle null.
     */
    @Override
    public CouponInfoEntity parseNetworkResponse(String response, int errorCode) {
        CouponInfoEntity couponInfoEntity = null;
        try {
            couponInfoEntity = ApiClient.parseFromJson(response,new TypeToken<CouponInfoEntity>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return couponInfoEntity;
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit default one, and plain
     * construction followed by setters relies on it.
     */
    public CouponInfoEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Each boolean comes back from
     * a single byte, and any nonzero byte counts as true: isChecked true is written as 1 and read
     * back as 1 != 0, which is true.
     */
    protected CouponInfoEntity(Parcel in) {
        isChecked = in.readByte() != 0;
        isExpandDetailInfo = in.readByte() != 0;
        couponEnable = in.readInt();
        selected = in.readInt();
        couponId = in.readLong();
        couponDesc = in.readString();
        meetValue = in.readDouble();
        parValue = in.readDouble();
        couponName = in.readString();
        validityBegine = in.readLong();
        validityEnd = in.readLong();
        couponStatusDesc = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte each, 1 or 0. Adding, removing or reordering a write here
        // needs the same change in the Parcel constructor, or every later field is read from the
        // wrong position.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isExpandDetailInfo ? 1 : 0));
        dest.writeInt(couponEnable);
        dest.writeInt(selected);
        dest.writeLong(couponId);
        dest.writeString(couponDesc);
        dest.writeDouble(meetValue);
        dest.writeDouble(parValue);
        dest.writeString(couponName);
        dest.writeLong(validityBegine);
        dest.writeLong(validityEnd);
        dest.writeInt(couponStatusDesc);
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of the given size
     * whose slots are all null.
     */
    public static final Creator<CouponInfoEntity> CREATOR = new Creator<CouponInfoEntity>() {
        @Override
        public CouponInfoEntity createFromParcel(Parcel in) {
            return new CouponInfoEntity(in);
        }

        @Override
        public CouponInfoEntity[] newArray(int size) {
            return new CouponInfoEntity[size];
        }
    };
}
