/*
 * Represents one permission package in the list an employee can be granted: a UI selection flag,
 * id, icon URL, name, description and its EmployeeRight entries. It travels between components as
 * a Parcelable and can also parse itself from JSON. Unlike the other beans here,
 * parseNetworkResponse returns a bare EmployeeRightPackage, not a ResultData wrapper.
 */
package com.valnonia.core.moduleBean.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

/**
 * 类说明：员工权限包
 */

public class EmployeeRightPackage implements Parcelable,IApiNetListItemMode<EmployeeRightPackage> {

    /**
     * Selection state for the UI only. writeToParcel skips it, so a bean rebuilt from a Parcel
     * always starts unselected.
     */
    private boolean isSelected=false;//是否选中， true：选中；false：没选中
    private long id;//权限包id
    private String imgurl;//权限包图标url
    private String rightsPackageDesc;//权限包描述
    private String rightsPackageName;//权限包名称
    private ArrayList<EmployeeRight> rightList;//权能列表

    /**
     * Order must mirror writeToParcel: the long id, then three strings, then the typed list.
     */
    protected EmployeeRightPackage(Parcel in) {
        id = in.readLong();
        imgurl = in.readString();
        rightsPackageDesc = in.readString();
        rightsPackageName = in.readString();
        // createTypedArrayList pairs with writeTypedList and rebuilds each element with
        // EmployeeRight.CREATOR.
        rightList= in.createTypedArrayList(EmployeeRight.CREATOR);
    }

    public static final Creator<EmployeeRightPackage> CREATOR = new Creator<EmployeeRightPackage>() {
        @Override
        public EmployeeRightPackage createFromParcel(Parcel in) {
            return new EmployeeRightPackage(in);
        }

        @Override
        public EmployeeRightPackage[] newArray(int size) {
            return new EmployeeRightPackage[size];
        }
    };

    /**
     * Leaves id at 0, every string and rightList null, and isSelected false.
     */
    public EmployeeRightPackage() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getRightsPackageDesc() {
        return rightsPackageDesc;
    }

    public void setRightsPackageDesc(String rightsPackageDesc) {
        this.rightsPackageDesc = rightsPackageDesc;
    }

    public String getRightsPackageName() {
        return rightsPackageName;
    }

    public void setRightsPackageName(String rightsPackageName) {
        this.rightsPackageName = rightsPackageName;
    }

    public ArrayList<EmployeeRight> getRightList() {
        return rightList;
    }

    public void setRightList(ArrayList<EmployeeRight> rightList) {
        this.rightList = rightList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(imgurl);
        dest.writeString(rightsPackageDesc);
        dest.writeString(rightsPackageName);
        dest.writeTypedList(rightList);
    }

    @Override
    public EmployeeRightPackage parseNetworkResponse(String response, int errorCode) {
        // Parsed straight as this type; on any exception it stays null and is returned as null.
        EmployeeRightPackage result = null;
        try {
            result = (EmployeeRightPackage) ApiClient.parseFromJson(response, new TypeToken<EmployeeRightPackage>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
