/*
 * Immutable holder of the app id and key used to sign requests and of the device ID host; all
 * three are set once in the constructor and only read after that.
 */
package com.dorsatec.sdk.security.base;

/**
 * The partner's settings for the SDK: who signs the requests and where the device ID service is.
 */
public class SdkContext {
    private final String appId;
    private final String appKey;
    private final String deviceIdHostUrl;

    public SdkContext(String appId, String appKey, String deviceIdHostUrl) {
        this.appId = appId;
        this.appKey = appKey;
        this.deviceIdHostUrl = deviceIdHostUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDeviceIdHostUrl() {
        return deviceIdHostUrl;
    }
}
