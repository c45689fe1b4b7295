/*
 * Keeps one lazily built SecurityManager tied to an Android Context and tagged with the partner
 * name "egis_security". destorySDK resets SdkState and drops the instance, so the next getInstance
 * builds a fresh one. getAppList returns AppInfoCollector's JSON for its getAllApps result.
 */
package com.dorsatec.sdk.security.base;

import android.content.Context;

import com.dorsatec.sdk.security.deviceid.AppInfoCollector;

import org.json.JSONArray;

public class SecurityManager extends EgisSdk {

	private static SecurityManager instance = null;

	private static final String SDK_TAG = "egis_security";


	public static SecurityManager getInstance(Context context) {
		if (SecurityManager.instance == null) {
			instance = new SecurityManager();
			instance.setContext(context);
			instance.setAppPartner(SDK_TAG);
		}
		// Later calls ignore their Context unless the stored one has become null.
		if (instance.context == null) {
			instance.setContext(context);
		}
		return SecurityManager.instance;
	}

	public void destorySDK() {
		SdkState.getInstance().reset();
		instance = null;
	}


	
	public JSONArray getAppList(Context context) {
		AppInfoCollector apps = new AppInfoCollector(context);
		return apps.getJSONArray(apps.getAllApps());
	}

	

}
