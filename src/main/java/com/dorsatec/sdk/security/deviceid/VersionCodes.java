package com.dorsatec.sdk.security.deviceid;

/**
 * Parent of the device ID API constants; no version constant is read from it.
 */
public interface VersionCodes {
}
