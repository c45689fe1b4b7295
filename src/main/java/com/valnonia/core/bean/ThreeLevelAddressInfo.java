package com.valnonia.core.bean;

import java.util.Map;

public class ThreeLevelAddressInfo {
    private String provinceId;
    private String cityId;
    private String areaId;
    private String provinceName;
    private String city;
    private String area;
    private Map<String,String> params;
    private ThreeLevelAddressInfo defalutAdd;
    private Map<String,String> urlParam;
    private String provinceIdWithP;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Map<String,String> getParams() {
        return params;
    }

    public ThreeLevelAddressInfo getDefalutAdd() {
        return defalutAdd;
    }

    public Map<String,String> getUrlParam() {
        return urlParam;
    }

    public String getProvinceIdWithP() {
        return provinceIdWithP;
    }
    // TODO-MANUAL deliveryAddToThreeLevelAdd(DeliveryAddress); addressToThreeLevelAdd(Address)
}
