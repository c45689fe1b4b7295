/*
 * Carries one permission package as assigned to an employee (name, description, icon URL, code and
 * the operations it grants) and lets it be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same field order, or values land in the
 * wrong fields when the bean is rebuilt.
 */
package com.valnonia.core.moduleBean.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：员工权限配置
 */

public class EmployeeAuthorityBean implements Parcelable {

    private String rightsPackageDesc;//权限包描述
    private String rightsPackageName;//权限包名称
    /**
     * Defaults to an empty string for beans built with the two-argument constructor; the Parcel
     * constructor replaces it with whatever string was written.
     */
    private String imgurl="";//权限包图标url
    private String id;//权限编码
    private List<EmployeeOperateAuthorityBean> rightList;//权限权能列表

    protected EmployeeAuthorityBean(Parcel in) {
        rightsPackageDesc = in.readString();
        rightsPackageName = in.readString();
        imgurl = in.readString();
        id = in.readString();
        // A new list is created before readList fills it, so a bean rebuilt from a Parcel always
        // has a non-null rightList, even when the sender had no entries.
        rightList = new ArrayList<>();
        in.readList(rightList,EmployeeOperateAuthorityBean.class.getClassLoader());
    }

    public static final Creator<EmployeeAuthorityBean> CREATOR = new Creator<EmployeeAuthorityBean>() {
        @Override
        public EmployeeAuthorityBean createFromParcel(Parcel in) {
            return new EmployeeAuthorityBean(in);
        }

        @Override
        public EmployeeAuthorityBean[] newArray(int size) {
            return new EmployeeAuthorityBean[size];
        }
    };

    /**
     * Sets only the description and id; rightsPackageName and rightList stay null until their
     * setters are called.
     */
    public EmployeeAuthorityBean(String rightsPackageDesc, String id) {
        this.rightsPackageDesc = rightsPackageDesc;
        this.id = id;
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

    public List<EmployeeOperateAuthorityBean> getRightList() {
        return rightList;
    }

    public void setRightList(List<EmployeeOperateAuthorityBean> rightList) {
        this.rightList = rightList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rightsPackageDesc);
        dest.writeString(rightsPackageName);
        dest.writeString(imgurl);
        dest.writeString(id);
        dest.writeList(rightList);
    }
}
