/*
 * Gathers region ids and contact fields for a certification step as a mutable bean. Every field
 * has both a getter and a setter, so callers can fill it step by step before passing it on.
 */
package com.valnonia.core.bean.certification;

public class CertificationInfo {
    /**
     * The region ids are long primitives and default to 0 until a setter runs, so an unset level
     * reads as 0 rather than null.
     */
    private long countyId;
    private long provinceId;
    private long cityId;
    private String bdMobile;
    private String customerName;

    public long getCountyId() {
        return countyId;
    }

    public void setCountyId(long countyId) {
        this.countyId = countyId;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getBdMobile() {
        return bdMobile;
    }

    public void setBdMobile(String bdMobile) {
        this.bdMobile = bdMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
