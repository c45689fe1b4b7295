/*
 * Mutable bean that holds app and device details as strings, plus a Long id. Every field has a
 * plain getter and setter that store or return the value with no checking or conversion, so any
 * string, including null, is accepted. toString prints only some of the fields.
 */
package com.melnotix.architecture.tracker.model;

/**
 * The app and device details sent with every tracker upload. One row is kept.
 */
public class SystemInfo {
    /**
     * Boxed Long, so it stays null until setId is called, which tells an unsaved instance apart
     * from one with an id of 0.
     */
    private Long id;
    private String serviceType;
    private String androidVersion;
    private String platform;
    private String resolution;
    private String appName;
    private String appVersion;
    private String phoneType;
    private String downloadTrackerU;
    private String mac;
    private String deviceId;
    private String userId;
    private String provinceId;
    private String cityId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getDownloadTrackerU() {
        return downloadTrackerU;
    }

    public void setDownloadTrackerU(String downloadTrackerU) {
        this.downloadTrackerU = downloadTrackerU;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    /**
     * Prints id, serviceType, appName, appVersion, deviceId, userId, provinceId and cityId, with
     * unset fields shown as the text null. androidVersion, platform, resolution, phoneType,
     * downloadTrackerU and mac are left out, so logs built from this string will not show them.
     */
    @Override
    public String toString() {
        return "SystemInfo{id=" + id + ", serviceType=" + serviceType + ", appName=" + appName + ", appVersion=" + appVersion
                + ", deviceId=" + deviceId + ", userId=" + userId + ", provinceId=" + provinceId + ", cityId=" + cityId + "}";
    }
}
