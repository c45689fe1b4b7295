/*
 * Holds one entry of a list response: box, merchant and warning fields plus an optional nested
 * Zzuser. It can cross Android component boundaries as a Parcel, and it can build itself from a
 * JSON body through parseNetworkResponse. The Parcel constructor and writeToParcel form a pair:
 * both must handle the same fields in the same order, or a bean rebuilt from a Parcel gets shifted
 * values.
 */
package com.valnonia.core.bean.easybox;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class UnSalableManageBean implements Parcelable,IApiNetListItemMode<UnSalableManageBean> {

    private String boxNumber;
    private String boxId;
    private int warningProductCounts;
    private double warningFee;
    private String xgAddress;
    private String merchantName;
    private String merchantId;
    private long createTime;
    private int hasZzUser;
    private Zzuser zzUser;

    public UnSalableManageBean() {
    }

    /**
     * merchantId is not a parameter here, so it stays null until setMerchantId is called.
     */
    public UnSalableManageBean(String boxNumber, String boxId, int warningProductCounts, double warningFee, String xgAddress, String merchantName, long createTime, int hasZzUser, Zzuser zzUser) {
        this.boxNumber = boxNumber;
        this.boxId = boxId;
        this.warningProductCounts = warningProductCounts;
        this.warningFee = warningFee;
        this.xgAddress = xgAddress;
        this.merchantName = merchantName;
        this.createTime = createTime;
        this.hasZzUser = hasZzUser;
        this.zzUser = zzUser;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings and numbers interleaved, then
     * merchantId between merchantName and createTime. A field added to only one side, or moved,
     * makes every later read pick up the wrong bytes.
     */
    protected UnSalableManageBean(Parcel in) {
        boxNumber = in.readString();
        boxId = in.readString();
        warningProductCounts = in.readInt();
        warningFee = in.readDouble();
        xgAddress = in.readString();
        merchantName = in.readString();
        merchantId = in.readString();
        createTime = in.readLong();
        hasZzUser = in.readInt();
        // readValue reads the type tag that writeValue wrote, and it can return null when no
        // Zzuser was set. The Zzuser class loader lets that nested Parcelable be found.
        zzUser = (Zzuser) in.readValue(Zzuser.class.getClassLoader());
    }

    public String getBoxNumber() {
        return boxNumber;
    }

    public void setBoxNumber(String boxNumber) {
        this.boxNumber = boxNumber;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public int getWarningProductCounts() {
        return warningProductCounts;
    }

    public void setWarningProductCounts(int warningProductCounts) {
        this.warningProductCounts = warningProductCounts;
    }

    public double getWarningFee() {
        return warningFee;
    }

    public void setWarningFee(double warningFee) {
        this.warningFee = warningFee;
    }

    public String getXgAddress() {
        return xgAddress;
    }

    public void setXgAddress(String xgAddress) {
        this.xgAddress = xgAddress;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getHasZzUser() {
        return hasZzUser;
    }

    public void setHasZzUser(int hasZzUser) {
        this.hasZzUser = hasZzUser;
    }

    public Zzuser getZzUser() {
        return zzUser;
    }

    public void setZzUser(Zzuser zzUser) {
        this.zzUser = zzUser;
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the bean from a
     * Parcel. Array creation is needed when a whole array of beans is unparceled.
     */
    public static final Creator<UnSalableManageBean> CREATOR = new Creator<UnSalableManageBean>() {
        @Override
        public UnSalableManageBean createFromParcel(Parcel in) {
            return new UnSalableManageBean(in);
        }

        @Override
        public UnSalableManageBean[] newArray(int size) {
            return new UnSalableManageBean[size];
        }
    };

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Builds a Type for this class with a TypeToken and hands the body to ApiClient.parseFromJson,
     * then casts the result. Any exception, including a failed cast, is printed and null is
     * returned, so callers must check for null. The id argument is not used.
     */
    @Override
    public UnSalableManageBean parseNetworkResponse(String body, int id) {
        UnSalableManageBean addressBeen = null;
        try {
            Type moduleinfoListType = new TypeToken<UnSalableManageBean>() {
            }.getType();
            addressBeen = (UnSalableManageBean) ApiClient.parseFromJson(body, moduleinfoListType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return addressBeen;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(boxNumber);
        dest.writeString(boxId);
        dest.writeInt(warningProductCounts);
        dest.writeDouble(warningFee);
        dest.writeString(xgAddress);
        dest.writeString(merchantName);
        dest.writeString(merchantId);
        dest.writeLong(createTime);
        dest.writeInt(hasZzUser);
        // writeValue writes a type tag before the Zzuser, or a null marker, which lets the
        // matching readValue restore a missing user as null.
        dest.writeValue(zzUser);
    }
}
