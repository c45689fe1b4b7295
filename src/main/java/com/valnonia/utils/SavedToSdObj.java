/*
 * Holds the device id that RequestData stores as JSON in its file.
 */
package com.valnonia.utils;

public class SavedToSdObj {

    private String devicedId;

    public String getDevicedId() {
        return devicedId;
    }

    public void setDevicedId(String devicedId) {
        this.devicedId = devicedId;
    }
}
