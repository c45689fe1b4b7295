/*
 * Persists one MAC address string under the key "mac" in a private SharedPreferences file.
 * getMacAddress returns an empty string when none was saved, and saveMacAddress writes with
 * commit, which blocks until the value is stored.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 采用SharedPreferences保存Mac地址
 */
public class MacAddressStore {

	private static final String PREFS_NAME = "payegis";

	public static String getMacAddress(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		return settings.getString("mac", "");
	}

	public static void saveMacAddress(String mac,Context context) {
		SharedPreferences settings = context.getApplicationContext()
				.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor sharedEdit = settings.edit();
		sharedEdit.putString("mac", mac);
		sharedEdit.commit();
	}

}
