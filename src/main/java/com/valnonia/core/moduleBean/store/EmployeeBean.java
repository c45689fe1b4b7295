/*
 * Describes one store clerk (name, phone number, an integer status and its text description) and
 * can be handed between Android components through a Parcel. The status code and its description
 * are stored separately, so nothing keeps them consistent with each other.
 */
package com.valnonia.core.moduleBean.store;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类说明：员工（店员）
 */

public class EmployeeBean implements Parcelable {

    private String storeMemberName;//店员姓名
    private String storeMemberTelnum;//员工手机号
    private int status;//	店员身份状态
    private String stausDes;//	身份描述

    /**
     * Leaves every string null and status at 0 until the setters fill them.
     */
    public EmployeeBean() {
    }

    public EmployeeBean(String storeMemberName, String storeMemberTelnum, int status, String stausDes) {
        this.storeMemberName = storeMemberName;
        this.storeMemberTelnum = storeMemberTelnum;
        this.status = status;
        this.stausDes = stausDes;
    }

    /**
     * Reads in exactly the order writeToParcel writes: two strings, the int status, then the
     * description. Changing one side without the other shifts every later value.
     */
    protected EmployeeBean(Parcel in) {
        storeMemberName = in.readString();
        storeMemberTelnum = in.readString();
        status = in.readInt();
        stausDes = in.readString();
    }

    /**
     * Used by Android to rebuild single beans and typed arrays of this class from a Parcel.
     */
    public static final Creator<EmployeeBean> CREATOR = new Creator<EmployeeBean>() {
        @Override
        public EmployeeBean createFromParcel(Parcel in) {
            return new EmployeeBean(in);
        }

        @Override
        public EmployeeBean[] newArray(int size) {
            return new EmployeeBean[size];
        }
    };

    public String getStoreMemberName() {
        return storeMemberName;
    }

    public void setStoreMemberName(String storeMemberName) {
        this.storeMemberName = storeMemberName;
    }

    public String getStoreMemberTelnum() {
        return storeMemberTelnum;
    }

    public void setStoreMemberTelnum(String storeMemberTelnum) {
        this.storeMemberTelnum = storeMemberTelnum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStausDes() {
        return stausDes;
    }

    public void setStausDes(String stausDes) {
        this.stausDes = stausDes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeMemberName);
        dest.writeString(storeMemberTelnum);
        // Status travels as a plain int, so a bean whose status was never set arrives with 0.
        dest.writeInt(status);
        dest.writeString(stausDes);
    }
}
