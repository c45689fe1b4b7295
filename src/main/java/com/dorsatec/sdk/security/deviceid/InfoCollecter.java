/*
 * Names the keys for the stored UUID and its timestamp. Reads or writes the simulated UUID through
 * NativeStoreStrategy, passing the external storage root as the directory each time.
 */
package com.dorsatec.sdk.security.deviceid;

import android.os.Environment;

/**
 * Keys of the stored device ID values, and the simulated UUID kept by the native store.
 */
public class InfoCollecter {
    public static final String UUID = DeviceInfo.UUID;
    public static final String UUID_TIMESTAMP = "uuid-timestamp";

    public static String getSimulateUUID() {
        return NativeStoreStrategy.getSimulateUUID(Environment.getExternalStorageDirectory().toString());
    }

    public static void saveSimulateUUID(String uuid) {
        NativeStoreStrategy.saveSimulateUUID(uuid, Environment.getExternalStorageDirectory().toString());
    }
}
