package com.dorsatec.sdk.security.deviceid;

/**
 * Versions of this SDK that the device ID API is told about.
 */
public interface VersionCodes {
    /** Version of the native store (libegis_security) the SDK works with. */
    String storeVersion = "3.4";
}
