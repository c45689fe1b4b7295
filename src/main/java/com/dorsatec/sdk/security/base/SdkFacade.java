/*
 * Static shortcuts onto the SdkState singleton: store a device id, reset its state, or fetch its
 * SdkContext.
 */
package com.dorsatec.sdk.security.base;

public class SdkFacade {

	public static void setDeviceId(String deviceid) {
		SdkState.getInstance().setDeviceId(deviceid);
	}

	public static void clearPGSSessionManager() {
		SdkState.getInstance().reset();
	}

	public static SdkContext getEgisContext() {
		return SdkState.getInstance().getEgisContext();
	}

}
