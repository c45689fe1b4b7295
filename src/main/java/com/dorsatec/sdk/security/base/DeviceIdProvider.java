/*
 * Returns the stored simulated device id from InfoCollecter, or, when it is null or empty, makes
 * one as "3" plus a random UUID, saves it and returns it.
 */
package com.dorsatec.sdk.security.base;

import com.dorsatec.sdk.security.deviceid.InfoCollecter;

import java.util.UUID;

public class DeviceIdProvider {


  private static final String ID_PREFIX = "3";

  public static String getSimulateDeviceId() {
    String sdkId = InfoCollecter.getSimulateUUID();

    if(sdkId == null || "".equals(sdkId)) {
      sdkId = ID_PREFIX + UUID.randomUUID().toString();
      InfoCollecter.saveSimulateUUID(sdkId);
    }



    return sdkId;
  }

}
