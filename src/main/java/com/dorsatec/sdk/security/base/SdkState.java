/*
 * One eagerly created instance holds the current SdkContext and device ID. setAppPartner stores
 * the context and SignedJsonRequest reads it for each request. reset clears both, so later signing
 * falls back to an empty app id and key.
 */
package com.dorsatec.sdk.security.base;

/**
 * Process-wide state of the SDK: the partner settings and the device ID obtained.
 */
public class SdkState {
    private static final SdkState INSTANCE = new SdkState();

    private SdkContext egisContext;
    private String deviceId;

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public SdkContext getEgisContext() {
        return egisContext;
    }

    public void setEgisContext(SdkContext egisContext) {
        this.egisContext = egisContext;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Forgets the settings and the device ID.
     */
    public void reset() {
        egisContext = null;
        deviceId = null;
    }
}
