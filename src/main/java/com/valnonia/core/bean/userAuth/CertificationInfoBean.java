/*
 * Holds a user's certification application: status and audit details, company and address data
 * with region codes, contact people, and identity and company documents. It has two roles.
 * parseNetworkResponse builds a new instance from server JSON wrapped in ResultData, and the
 * Parcelable members let a filled instance be passed between Android components and rebuilt
 * through CREATOR. Most fields have setters so a form can edit them, while cancelReason,
 * auditDays, applyCode and createTime are only read and keep what was loaded or unparcelled.
 */
package com.valnonia.core.bean.userAuth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class CertificationInfoBean implements IApiNetMode<CertificationInfoBean>, Parcelable {
    private String cancelReason;
    /**
     * Can be changed through setStatus as well as loaded, and the class puts no range on the
     * value.
     */
    private int status;
    private String auditDays;
    private String applyCode;
    /**
     * Kept as a long and copied with writeLong and readLong, unlike the string fields around it.
     */
    private long createTime;
    private String companyName;
    /**
     * The region names sit apart from the numeric provinceCode, cityCode and countyCode. Each
     * setter changes only its own field, so nothing here keeps a name and its code matched.
     */
    private String province;
    private String city;
    private String county;
    private String address;
    private String customerName;
    private String customerMobile;
    private String customerNameBack;
    private String customerMobileBack;
    private String userName;
    private String userIdentity;
    /**
     * An int with no range check. It sits in the middle of the string fields in the Parcel order,
     * and that position must be kept on both sides.
     */
    private int certificateImgType;
    private String registNo;
    private String organizationNo;
    private String userIdentityImg;
    private String companyImg;
    /**
     * These three codes default to 0 until they are set or loaded.
     */
    private long provinceCode;
    private long cityCode;
    private long countyCode;
    private String institutionNo;

    public String getCancelReason() {
        return cancelReason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAuditDays() {
        return auditDays;
    }

    public String getApplyCode() {
        return applyCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerNameBack() {
        return customerNameBack;
    }

    public void setCustomerNameBack(String customerNameBack) {
        this.customerNameBack = customerNameBack;
    }

    public String getCustomerMobileBack() {
        return customerMobileBack;
    }

    public void setCustomerMobileBack(String customerMobileBack) {
        this.customerMobileBack = customerMobileBack;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    public int getCertificateImgType() {
        return certificateImgType;
    }

    public void setCertificateImgType(int certificateImgType) {
        this.certificateImgType = certificateImgType;
    }

    public String getRegistNo() {
        return registNo;
    }

    public void setRegistNo(String registNo) {
        this.registNo = registNo;
    }

    public String getOrganizationNo() {
        return organizationNo;
    }

    public void setOrganizationNo(String organizationNo) {
        this.organizationNo = organizationNo;
    }

    public String getUserIdentityImg() {
        return userIdentityImg;
    }

    public void setUserIdentityImg(String userIdentityImg) {
        this.userIdentityImg = userIdentityImg;
    }

    public String getCompanyImg() {
        return companyImg;
    }

    public void setCompanyImg(String companyImg) {
        this.companyImg = companyImg;
    }

    public long getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public long getCityCode() {
        return cityCode;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    public long getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(long countyCode) {
        this.countyCode = countyCode;
    }

    public String getInstitutionNo() {
        return institutionNo;
    }

    public void setInstitutionNo(String institutionNo) {
        this.institutionNo = institutionNo;
    }

    public CertificationInfoBean() {
    }

    /**
     * Reads mirror writeToParcel position by position: a string, int status, two strings, long
     * createTime, eleven strings, int certificateImgType, four strings, three longs, then a
     * string. One mismatch shifts every later read and corrupts the rest of the object. For
     * example, reading createTime with readInt where writeLong was used would throw off all the
     * fields after it.
     */
    protected CertificationInfoBean(Parcel in) {
        cancelReason = in.readString();
        status = in.readInt();
        auditDays = in.readString();
        applyCode = in.readString();
        createTime = in.readLong();
        companyName = in.readString();
        province = in.readString();
        city = in.readString();
        county = in.readString();
        address = in.readString();
        customerName = in.readString();
        customerMobile = in.readString();
        customerNameBack = in.readString();
        customerMobileBack = in.readString();
        userName = in.readString();
        userIdentity = in.readString();
        certificateImgType = in.readInt();
        registNo = in.readString();
        organizationNo = in.readString();
        userIdentityImg = in.readString();
        companyImg = in.readString();
        provinceCode = in.readLong();
        cityCode = in.readLong();
        countyCode = in.readLong();
        institutionNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cancelReason);
        dest.writeInt(status);
        dest.writeString(auditDays);
        dest.writeString(applyCode);
        dest.writeLong(createTime);
        dest.writeString(companyName);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(address);
        dest.writeString(customerName);
        dest.writeString(customerMobile);
        dest.writeString(customerNameBack);
        dest.writeString(customerMobileBack);
        dest.writeString(userName);
        dest.writeString(userIdentity);
        dest.writeInt(certificateImgType);
        dest.writeString(registNo);
        dest.writeString(organizationNo);
        dest.writeString(userIdentityImg);
        dest.writeString(companyImg);
        dest.writeLong(provinceCode);
        dest.writeLong(cityCode);
        dest.writeLong(countyCode);
        dest.writeString(institutionNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild instances. newArray only allocates
     * an array of the given size filled with nulls.
     */
    public static final Creator<CertificationInfoBean> CREATOR = new Creator<CertificationInfoBean>() {
        @Override
        public CertificationInfoBean createFromParcel(Parcel in) {
            return new CertificationInfoBean(in);
        }

        @Override
        public CertificationInfoBean[] newArray(int size) {
            return new CertificationInfoBean[size];
        }
    };

    @Override
    public ResultData<CertificationInfoBean> parseNetworkResponse(String response, int id) {
        ResultData<CertificationInfoBean> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<CertificationInfoBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
